/*
 * Shows announcement entries as RecyclerView rows built from item_gonggao_show, each with a title,
 * content and an optional link. MyVm fixes each row's size and margins once when it is created,
 * and setData fills the row for a position. It hides the title when it is empty and shows the link
 * area only when the entry has a URL. Tapping the link area opens that URL in an H5 page through
 * PageOperaIm. setData(List) replaces the data and redraws all rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GongGaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private List<GongGaoBean.GgBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    public GongGaoAdapter( Context context , List<GongGaoBean.GgBean> mData) {
        this.mContext = context;
        this.mList = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    public class MyVm extends RecyclerView.ViewHolder{

        private TextView gg_title, gg_content ;
        private LinearLayout step_lin;

        private RelativeLayout all_cons;

        public MyVm(View view){
            super(view);
            gg_title = MResourceUtils.getView(view,"gg_title");
            gg_content = MResourceUtils.getView(view,"gg_content");
            step_lin = MResourceUtils.getView(view,"step_lin");
            all_cons = ((RelativeLayout) MResourceUtils.getView(view,"all_cons"));
            // all_cons gets full-width, wrap-height RecyclerView params with 10dp above and below
            // and 20dp on each side, converted to pixels for this context's density.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = CommUtils.dip2px(mContext,10);
            layoutParams.bottomMargin = CommUtils.dip2px(mContext,10);
            layoutParams.leftMargin = CommUtils.dip2px(mContext,20);
            layoutParams.rightMargin = CommUtils.dip2px(mContext,20);
            all_cons.setLayoutParams(layoutParams);

        }

        public void setData(int position) {
            final GongGaoBean.GgBean bean = mList.get(position);
            // Visibility is set on both sides of each check because a recycled holder may still
            // show a previous entry's title or link area.
            if(bean != null){
                if(!TextUtils.isEmpty(bean.getTitle())){
                    gg_title.setText(bean.getTitle());
                    gg_title.setVisibility(View.VISIBLE);
                }else {
                    gg_title.setVisibility(View.GONE);
                }
                // Null content becomes empty text so the recycled row's old content is cleared.
                gg_content.setText(bean.getContent() == null ? "" : bean.getContent());

                if(!TextUtils.isEmpty(bean.getUrl())){
                    step_lin.setVisibility(View.VISIBLE);
                    // The listener captures this bean, so a recycled row opens the URL of the
                    // entry it shows now.
                    step_lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打开H5
                            FloatBean bb = new FloatBean();
                            // The URL reaches the H5 page as para1, with an empty para2.
                            bb.setPara1(bean.getUrl());
                            bb.setPara2("");
                            PageOperaIm.getInstance().showView(PageType.H5_PAGE,false,bb,null,4);
                        }
                    });
                }else{
                    step_lin.setVisibility(View.GONE);
                }
            }else{
                // A null entry hides both the title and the link area.
                gg_title.setVisibility(View.GONE);
                step_lin.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyVm vm = (MyVm) viewHolder;
        vm.setData(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_gonggao_show"),null);
        MyVm vm = new MyVm(view);
        return vm;
    }

    /**
     * Swaps in the new list reference and redraws every row; null gives zero rows.
     */
    public void setData(List<GongGaoBean.GgBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

}
