/*
 * RecyclerView adapter over XiaoHaoBean.Item entries. It inflates item_chat_join rows and keeps a
 * join-text view and a group-name view in each MyVm holder. The list and a BtnLister callback are
 * supplied at construction, and setData later swaps the list and redraws every row.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ChatJoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<XiaoHaoBean.Item> mList;
    private LayoutInflater mInflater;
    private BtnLister mBtnLister;

    public interface BtnLister{
        void joinClick(XiaoHaoBean.Item itemBean);
    }

    public ChatJoinAdapter(Context context, List<XiaoHaoBean.Item> list, BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing when the RecyclerView asks for the
        // count.
        if(mList == null){
            return 0;
        }
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = MResourceUtils.getLayoutId(mContext, "item_chat_join");
        // Inflating without a parent means the layout params on the item XML's root are not
        // applied against the RecyclerView.
        View view = mInflater.inflate(layoutId,null);
        return new MyVm(view);
    }

    public class MyVm extends RecyclerView.ViewHolder{
        private TextView mJoinTxt;
        private TextView mGroupName;

        public MyVm(View itemView) {
            super(itemView);
            mJoinTxt = MResourceUtils.getView(itemView,"join_txt");
            mGroupName = MResourceUtils.getView(itemView,"group_name");
        }

        public void setData(int position) {

        }

    }

    //更新
    public void setData(List<XiaoHaoBean.Item> list){
        // The caller's list reference is stored as is, so later changes to that list show up on
        // the next bind.
        mList = list;
        notifyDataSetChanged();
    }
}
