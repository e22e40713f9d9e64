/*
 * Lists notices, each row showing a name and a formatted add time, and hands the tapped notice to
 * a caller-supplied BtnLister. Rows are bound by position from mList, which setData replaces as a
 * whole before redrawing.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NoticeBean.Item> mList;

    private LayoutInflater mInflater;
    Context mContext;
    /**
     * Called on every row tap without a null check.
     */
    BtnLister mBtnLister;

    public NoticeAdapter(Context context,  List<NoticeBean.Item> mList,BtnLister btnLister) {
        this.mContext=context;
        this.mBtnLister=btnLister;
        this.mList=mList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_notice_list"), null);
        MyVm myVm = new MyVm(view);
        return myVm;
    }

    public class MyVm extends RecyclerView.ViewHolder {

        private RelativeLayout mAllRel; //背景
        private TextView mContentTxt; //内容
        private TextView mTimeTxt; //时间
        public MyVm(View view) {
            super(view);
            mContentTxt = MResourceUtils.getView(view,"content_txt");
            mTimeTxt = MResourceUtils.getView(view,"content_time");
            mAllRel = MResourceUtils.getView(view,"rel_all");
        }

        public void setData( int i) {
            final NoticeBean.Item item=mList.get(i);
            if(item!=null){
                mContentTxt.setText(item.getName()==null?"":item.getName());
                // A null result from getDateForm shows an empty time instead of the text "null".
                mTimeTxt.setText(CommUtils.getDateForm(item.getAddtime())==null?"":CommUtils.getDateForm(item.getAddtime()));
             }else {
                mContentTxt.setText("");
                mTimeTxt.setText("");
            }
            // The listener is set again on every bind so a recycled row reports the item it now
            // shows. A null item gives a toast instead of a callback.
            mAllRel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(item==null){
                        CommUtils.showToast(mContext, "获取公告信息失败，请稍后重试");
                        return;
                    }
                    mBtnLister.itemClick(item);
                }
            });
        }
    }

    /**
     * Swaps the list reference and refreshes all rows. A null list shows nothing, since
     * getItemCount counts it as zero.
     */
    public void setData( List<NoticeBean.Item> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    //点击响应
    public interface BtnLister{
        /**
         * Only ever called with a non-null item, because the row click returns early on null.
         */
        void itemClick(NoticeBean.Item item);
    }
   }
