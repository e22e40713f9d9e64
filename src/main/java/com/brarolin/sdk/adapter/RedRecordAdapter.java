/*
 * Fills a RecyclerView with one header row followed by one row per RedRecordBean.Item.
 * getItemViewType gives position 0 TYPE_TOP and every later position TYPE_LIST. onCreateViewHolder
 * inflates the layout for that type, looked up by name through MResourceUtils, and
 * onBindViewHolder hands each holder its data. Both holders read the adapter's shared fields
 * mMyItem and mListUse, so setData replaces both and then rebinds every row. Avatars load through
 * Glide, with the default_head drawable used as both placeholder and error image.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.otherpart.SynthesizedImageView;

import java.util.ArrayList;
import java.util.List;

public class RedRecordAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Must not be null, because getItemCount calls size() on it without a check. The constructor
     * and setData store whatever list they are given.
     */
    private List<RedRecordBean.Item> mListUse;
    /**
     * May be null. TopHolder then hides the summary line and leaves the amount views unchanged.
     */
    private RedRecordBean mMyItem;
    private LayoutInflater mInflater;
    private static final int TYPE_TOP = 0;
    private static final int TYPE_LIST = 1;

    public RedRecordAdapter(Context context,ArrayList<RedRecordBean.Item> list,RedRecordBean bean){

        this.mContext = context;
        this.mListUse = list;
        mMyItem = bean;
        mInflater = LayoutInflater.from(this.mContext);
    }

    // One extra row for the header at position 0
    @Override
    public int getItemCount() {
        return mListUse.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the first position is the header. With 3 items, getItemCount returns 4, and
        // positions 1 to 3 are list rows.
        if (position == 0){

            return TYPE_TOP;
        }else {

            return TYPE_LIST;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TopHolder) {

            TopHolder topHolder = (TopHolder) holder;
            topHolder.setData();
        } else if (holder instanceof ListHolder) {

            ListHolder listHolder = (ListHolder) holder;
            // Subtracts 1 to skip the header row, so adapter position 1 reads mListUse.get(0).
            listHolder.setData(position -1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_TOP) {

            View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_red_top"), parent, false);
            return new TopHolder(view);
        } else if (viewType == TYPE_LIST) {

            View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_red_list"), parent, false);
            return new ListHolder(view);
        }

        return null;
    }

    /**
     * Swaps both the list and the summary bean together, because the header and the rows are
     * rebound from these fields on the next bind.
     */
    public void setData(List<RedRecordBean.Item> list,RedRecordBean bean){

        mListUse = list;
        mMyItem = bean;
        notifyDataSetChanged();
    }

    class TopHolder extends RecyclerView.ViewHolder {

        SynthesizedImageView head_img;
        TextView name;
        TextView des;
        TextView money_txt;
        TextView ptb_txt;
        TextView txt_des_1;
        TextView des_red_txt;

        public TopHolder(View itemView) {
            super(itemView);
            head_img = MResourceUtils.getView(itemView,"head_img");
            name     = MResourceUtils.getView(itemView,"name");
            des      = MResourceUtils.getView(itemView,"des");
            money_txt      = MResourceUtils.getView(itemView,"money_txt");
            ptb_txt      = MResourceUtils.getView(itemView,"ptb_txt");
            txt_des_1      = MResourceUtils.getView(itemView,"txt_des_1");
            des_red_txt      = MResourceUtils.getView(itemView,"des_red_txt");
        }


        /**
         * Binds the header entirely from mMyItem, so it ignores its adapter position.
         */
        private void setData(){

            if (mMyItem != null) {

                head_img.setRadius(CommUtils.dip2px(mContext,5));
                if (!TextUtils.isEmpty(mMyItem.getAvatar())) {

                    Glide.with(mContext)
                            .load(mMyItem.getAvatar() == null?"":mMyItem.getAvatar())
                            .placeholder(MResourceUtils.getDrawableId(mContext, "default_head"))
                            .error(MResourceUtils.getDrawableId(mContext, "default_head"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head_img);
                } else {

                    head_img.setImageResource(MResourceUtils.getDrawableId(mContext, "default_head"));
                }
                name.setText((mMyItem.getUsername() == null?"":mMyItem.getUsername())+"的福包");
                des.setText(mMyItem.getBless_text() != null ? mMyItem.getBless_text() :"");
                // The first figure of each pair is the total minus the other field. For example,
                // num 10 and receive_num 3 show "7/10", and money 100 and rest_money 40 show
                // "60/100".
                des_red_txt.setText("已领取"+(mMyItem.getNum()-mMyItem.getReceive_num())+"/"+mMyItem.getNum()+
                        "个，共"+(mMyItem.getMoney()-mMyItem.getRest_money())+"/"+mMyItem.getMoney()+"平台币");
                des_red_txt.setVisibility(View.VISIBLE);
            }else {

                des_red_txt.setVisibility(View.GONE);
            }


            if (mMyItem != null) {

                // An isReceive of 1 selects the received state: the amount at 25sp with the unit
                // label shown. Any other value shows the empty-packet message at 18sp with the
                // unit label hidden. Each branch sets size, visibility and text so neither state
                // carries over into the other on a rebind.
                if (mMyItem.getIsReceive() == 1){

                    if (mMyItem != null && mMyItem.getMyReceive() != null){

                        // A null getMyReceive() falls back to "+0" instead of throwing on the
                        // money lookup.
                        money_txt.setText("+"+mMyItem.getMyReceive().getMoney());
                    }else {

                        money_txt.setText("+0");
                    }

                    money_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,25f);
                    ptb_txt.setVisibility(View.VISIBLE);
                    txt_des_1.setText("已存入平台币余额");
                }else {

                    money_txt.setText("手慢了，福包抢完了");
                    money_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
                    ptb_txt.setVisibility(View.GONE);
                    txt_des_1.setText("下次一定要速度奥~");
                }
            }


        }
    }

    class ListHolder extends RecyclerView.ViewHolder {

        SynthesizedImageView head_img;
        TextView name;
        TextView time;
        TextView money;

        public ListHolder(View itemView) {
            super(itemView);
            head_img = MResourceUtils.getView(itemView,"head_img");
            name     = MResourceUtils.getView(itemView,"name");
            time     = MResourceUtils.getView(itemView,"time");
            money    = MResourceUtils.getView(itemView,"money");
        }


        /**
         * index is already shifted past the header by onBindViewHolder. A null item blanks every
         * view so a recycled row does not keep the previous item's content.
         */
        private void setData(int index){

            RedRecordBean.Item item = mListUse.get(index);
            if (item != null) {

                head_img.setRadius(CommUtils.dip2px(mContext,5));
                if (!TextUtils.isEmpty(item.getAvatar())){

                    Glide.with(mContext)
                            .load(item.getAvatar()== null?"":item.getAvatar())
                            .placeholder(MResourceUtils.getDrawableId(mContext, "default_head"))
                            .error(MResourceUtils.getDrawableId(mContext, "default_head"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head_img);
                }else {

                    // Cancels any Glide load still pending for this recycled view, so a late image
                    // for an earlier item cannot replace the default avatar set next.
                    Glide.with(mContext).clear(head_img);
                    head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                }
                name.setText(item.getUsername() == null?"":item.getUsername());

                // Converts create_time to a date string, then to a relative time through
                // CommUtils. A null result is shown as an empty string.
                String nowdate = CommUtils.getFriendlyTime(CommUtils.getDateToStringTime(item.getCreate_time()));
                time.setText(nowdate == null?"":nowdate);
                // A null amount is shown as "0平台币" instead of the text "null".
                money.setText(item.getMoney() != null ? item.getMoney()+"平台币":"0平台币");
            }else {

                head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                name.setText("");
                time.setText("");
                money.setText("0平台币");
            }
        }
    }
}
