/*
 * Shows a list of XiaoHaoBean.Item entries in a RecyclerView. Each row shows the nickname, the
 * show_username with a colored label prefix, and a marker image when isDefaultSelect() is true.
 * Each row has two tap targets: the whole row calls BtnLister.itemClick with the item, and the
 * default frame calls BtnLister.defaultClick with the row index. For a null item, both targets
 * show a toast instead of calling the listener. setData replaces the list and rebinds all rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class XiaoHaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    private List<XiaoHaoBean.Item> mList;
    private LayoutInflater mInflater;
    BtnLister mBtnLister;

    public XiaoHaoAdapter(Context context, List<XiaoHaoBean.Item> list, BtnLister listerl) {
        this.mContext = context;
        this.mBtnLister = listerl;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so setData(null) empties the view.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates MyVm.
        MyVm vm = (MyVm) holder;
        vm.setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_xiaohao"), null);
        return new MyVm(view);
    }

    public void setData(List<XiaoHaoBean.Item> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public class MyVm extends RecyclerView.ViewHolder {

        private TextView mNameTxt;
        private TextView mXiaoHaoTxt;
        private RelativeLayout mAllRel;
        private FrameLayout mDefaultFram;
        private ImageView mDefaultImg;


        public MyVm(View itemView) {
            super(itemView);
            mNameTxt     = MResourceUtils.getView(itemView,"name");
            mXiaoHaoTxt  =  MResourceUtils.getView(itemView,"xiaohao");
            mAllRel      = MResourceUtils.getView(itemView,"all_rel");
            mDefaultFram = MResourceUtils.getView(itemView,"fram_default");
            mDefaultImg  = MResourceUtils.getView(itemView,"default_img");
        }

        /**
         * index equals the adapter position, since this adapter has no header row.
         */
        public void setData(int index) {

            XiaoHaoBean.Item item = mList.get(index);

            TextView nameTxt = mNameTxt;
            if (item != null) {

                nameTxt.setText(item.getNickname()== null?"":item.getNickname());
                // The label is prepended only when show_username is present. Otherwise the text is
                // empty.
                String xiaohaostr = item.getShow_username() != null?"子账号："+item.getShow_username():"";

                SpannableStringBuilder builder = new SpannableStringBuilder(xiaohaostr);
                // Highlight the 4-character label prefix
                if (item.getShow_username() != null) {
                    // The span covers characters 0 to 4 of the label and is added only when the
                    // label was prepended. On the empty string, an end index of 4 would be out of
                    // range for setSpan.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_red"));
                    builder.setSpan(colorSpan,0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mXiaoHaoTxt.setText(builder);
                // Both visibility states are set explicitly so a recycled row does not keep the
                // marker from an earlier item.
                if (item.isDefaultSelect()){
                    mDefaultImg.setVisibility(View.VISIBLE);
                }else {

                    mDefaultImg.setVisibility(View.GONE);
                }
            } else {

                nameTxt.setText("");
                mXiaoHaoTxt.setText("");
                mDefaultImg.setVisibility(View.GONE);

            }

            // The listeners are attached whether or not item is null, so a blank row still answers
            // a tap with a toast. mBtnLister is called without a null check, so the constructor
            // must be given a listener.
            mAllRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item == null) {

                        CommUtils.showToast(mContext, "获取小号信息失败");
                        return;
                    }

                    mBtnLister.itemClick(item);
                }
            });

            mDefaultFram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item == null) {

                        CommUtils.showToast(mContext, "获取小号信息失败");
                        return;
                    }
                    // Passes the position captured at bind time instead of the item, so the caller
                    // resolves the default choice against its own list.
                    mBtnLister.defaultClick(index);
                }
            });

        }
    }

    /**
     * Callbacks for the two tap targets in each row. defaultClick receives the row position, and
     * itemClick receives the bound item.
     */
    public interface BtnLister {

        void defaultClick(int index);
        void itemClick(XiaoHaoBean.Item item);
    }
}
