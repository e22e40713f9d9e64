/*
 * Shows MineBean entries as rows from item_mine, each with a background, an icon and a label taken
 * from the bean's resource IDs and name. onBindViewHolder passes the position to MyVm.setData, and
 * a tap on the row reports the bean through BtnLister.itemlick. setData(List) swaps the list and
 * redraws.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context mContext;
    private LayoutInflater mInflater;
    private List<MineBean> mList;
    BtnLister mBtnLister;
    public MineAdapter(Context context , List<MineBean> mData, BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    public class MyVm extends RecyclerView.ViewHolder{


        private LinearLayout mMineLin;
        private ImageView mMineImg;
        private TextView mMineTxt;

        public MyVm(View view){
            super(view);

            mMineLin = MResourceUtils.getView(view,"mine_lin");
            mMineImg = MResourceUtils.getView(view,"mine_img");
            mMineTxt = MResourceUtils.getView(view,"mine_txt");
        }

        /**
         * Background and icon are used directly as resource IDs from the bean. A null bean leaves
         * the row's views as they were.
         */
        public void setData(int position) {
            final MineBean bean = mList.get(position);
            if(bean != null){
                mMineLin.setBackgroundResource(bean.getBackResourceId());
                mMineImg.setImageResource(bean.getImgResouceceId());
                mMineTxt.setText(bean.getName());
            }
            // The listener is set even for a null bean, and then itemlick receives null;
            // mBtnLister is called without a null check.
            mMineLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.itemlick(bean);
                }
            });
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
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_mine"),null);
        MyVm vm = new MyVm(view);
        return vm;
    }

    /**
     * Replaces the list reference and redraws all rows; null gives zero rows.
     */
    public void setData(List<MineBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public interface BtnLister{
        void itemlick(MineBean bean);
    }

}
