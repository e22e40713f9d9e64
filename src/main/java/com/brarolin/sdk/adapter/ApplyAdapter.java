/*
 * RecyclerView adapter that shows InviteBean entries. Each row has an avatar, a user name, a
 * content line and an agree button. Rows are inflated from item_apply and filled by the MyVm
 * holder, which reads the shared mList at bind time. A tap on the button passes that row's bean
 * and position to the BtnClick given at construction. setData swaps the whole list and redraws
 * every row.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.InviteBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.weight.NewCircleView;

import java.util.List;

public class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<InviteBean> mList;
    private LayoutInflater mInflater;
    /**
     * Must be non-null once any agree button can be tapped, because the click handler calls it
     * directly.
     */
    BtnClick mBtnClick;

    public interface BtnClick{
        void click(InviteBean bean,int position);
    }

    public ApplyAdapter(Context context, List<InviteBean> list, BtnClick btnClick) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
        this.mBtnClick = btnClick;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if(mList == null){
            return 0;
        }else {
            return mList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = MResourceUtils.getLayoutId(mContext, "item_apply");
        // Passing the parent with attachToRoot false lets the row's layout params be resolved
        // against the RecyclerView, while the RecyclerView itself does the attaching.
        View view = mInflater.inflate(layoutId, parent,false);
        MyVm myVm = new MyVm(view);
        return myVm;
    }

    public class MyVm extends RecyclerView.ViewHolder{
        private NewCircleView iv_avatar;
        private TextView tv_user_name;
        private TextView tv_user_status;
        private TextView btn_agree;

        public MyVm(View itemView) {
            super(itemView);
            iv_avatar = MResourceUtils.getView(itemView, "iv_avatar");
            tv_user_name = MResourceUtils.getView(itemView, "tv_user_name");
            tv_user_status = MResourceUtils.getView(itemView, "tv_user_status");
            btn_agree = MResourceUtils.getView(itemView, "btn_agree");
        }

        public void setData(int position) {
            InviteBean bean = mList.get(position);
            // A null entry still gets a row: the else branch resets every field so that a recycled
            // holder shows no data from an earlier row.
            if(bean!=null){
                CommUtils.loadImgDefault(mContext,bean.getAvatar()==null? "" : bean.getAvatar(),iv_avatar,MResourceUtils.getDrawableId(mContext, "default_head"));
                tv_user_name.setText(bean.getUserName()==null ? "" : bean.getUserName());
                tv_user_status.setText(bean.getContent()==null ? "":bean.getContent());
            }else {
                iv_avatar.setImageResource(MResourceUtils.getDrawableId(mContext, "default_head"));
                tv_user_name.setText("");
                tv_user_status.setText("");
            }
            // The listener is replaced on each bind and captures this bind's bean and position, so
            // a tap reports the latest values; for a null entry the callback receives null.
            btn_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBtnClick.click(bean,position);
                }
            });
        }

    }

    //设置数据
    public void setData(List<InviteBean> list){
        mList = list;
        notifyDataSetChanged();
    }
}
