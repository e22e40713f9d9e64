/*
 * Lists chat groups from ChatStatusBean.Item as rows of item_join_group, each with an avatar, the
 * group name, a member count and a button. onBindViewHolder passes the position to MyVm.setData,
 * which loads the avatar with Glide or falls back to the default_head drawable. The row button
 * reports its item through BtnLister.itemClick. setData(List) replaces the list and redraws.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.otherpart.SynthesizedImageView;

import java.util.List;

public class JoinGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ChatStatusBean.Item> mList;
    BtnLister mBtnLister;

    public JoinGroupAdapter(Context context, List<ChatStatusBean.Item> mData, BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    public class MyVm extends RecyclerView.ViewHolder{

        private SynthesizedImageView head_img;
        private TextView btn , game_name , num_txt;

        public MyVm(View view){
            super(view);
            head_img = MResourceUtils.getView(view,"head_img");
            btn = MResourceUtils.getView(view,"btn");
            game_name = MResourceUtils.getView(view,"game_name");
            num_txt = MResourceUtils.getView(view,"num_txt");
            // The radius is 80dp converted to pixels for this context's density.
            head_img.setRadius(CommUtils.dip2px(mContext,80));
        }

        public void setData(int position) {
            final ChatStatusBean.Item item = mList.get(position);
            if(item != null){

                // With a URL present, Glide shows default_head while loading and again if the load
                // fails.
                if(!TextUtils.isEmpty(item.getFaceUrl())){
                    Glide.with(mContext)
                            .load(item.getFaceUrl())
                            .error(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .placeholder(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .into(head_img);
                }else{
                    // Clearing first cancels any Glide request still pending for this recycled
                    // view, so a late result cannot replace the default image set next.
                    Glide.with(mContext).clear(head_img);
                    head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                }

                game_name.setText(item.getName() == null ? "" : item.getName());
                // Shows current over maximum members; a group with 12 of 200 reads 群人数：12/200.
                num_txt.setText("群人数："+item.getMemberCount()+"/"+item.getMaxMemberCount());

                // The listener is set again on each bind so the click reports the item now in this
                // row.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBtnLister.itemClick(item);
                    }
                });
            }else{
                // A null item gets the default avatar and empty texts, and no new click listener
                // is set.
                head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                num_txt.setText("");
                game_name.setText("");
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyVm vm = (MyVm) viewHolder;
        vm.setData(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_join_group"),null);
        MyVm vm = new MyVm(view);
        return vm;
    }

    /**
     * Replaces the list reference and redraws all rows; null gives zero rows.
     */
    public void setData(List<ChatStatusBean.Item> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public interface BtnLister{
        void itemClick(ChatStatusBean.Item item);
    }

}
