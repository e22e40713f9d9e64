/*
 * Lists claimable coupons (YhqPartBean.Item) in a RecyclerView and forwards taps on a row's claim
 * button, with the whole item, to a BtnLister. onCreateViewHolder inflates the item_yhq_ling
 * layout by name. Each MyVm binds the item at its position from mList, choosing texts, a colour
 * palette and drawables from the item's fields. The claim button ends up enabled only for a coupon
 * that still has stock and has not been received; every other path falls through to disabling it.
 * setData swaps the list and rebinds every row.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class YhqLingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * May be null; getItemCount then reports 0.
     */
    private List<YhqPartBean.Item> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    BtnLister mBtnLister;

    public YhqLingAdapter(Context mContext, List<YhqPartBean.Item> list, BtnLister mBtnLister) {
        this.mContext = mContext;
        this.mBtnLister = mBtnLister;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyVm)holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_yhq_ling"), null);
        MyVm myVh = new MyVm(view);


        return myVh;
    }

    public void setData(List<YhqPartBean.Item> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public interface BtnLister{
        void itemClick(YhqPartBean.Item item);
    }


    public class MyVm extends RecyclerView.ViewHolder {

        private TextView money,des,title_txt,num_remain_txt,use_for_txt,btn_ling,fh;
        private LinearLayout part_left,part_right;


        public MyVm(View itemView) {
            super(itemView);
            money = MResourceUtils.getView(itemView, "money");
            des = MResourceUtils.getView(itemView, "des");
            title_txt = MResourceUtils.getView(itemView, "title_txt");
            num_remain_txt = MResourceUtils.getView(itemView, "num_remain_txt");
            use_for_txt = MResourceUtils.getView(itemView, "use_for_txt");
            btn_ling = MResourceUtils.getView(itemView, "btn_ling");
            fh = MResourceUtils.getView(itemView, "fh");
            part_left=MResourceUtils.getView(itemView,"part_left");
            part_right=MResourceUtils.getView(itemView,"part_right");


        }

        /**
         * Binds one row. The early return in the claimable branch is what keeps the button
         * enabled. All other cases, including a null item, reach the two lines at the end that
         * disable it.
         */
        public void setData(final int position) {

            final YhqPartBean.Item item = mList.get(position);

            if (item != null) {
                // Formats with two decimals in the default locale, so a money of 5 shows as 5.00.
                money.setText(String.format("%.2f",item.getMoney()));

                // Type 1 means a spending threshold, so satisfy 100 gives 满100元可用. Any other type
                // reads as no threshold.
                if (item.getSatisfy_type()==1){
                    des.setText("满"+ item.getSatisfy() + "元可用");
                }else{
                    des.setText("无门槛");
                }

                title_txt.setText(item.getTitle()!=null? item.getTitle() : "");

                //1通用优惠券  其他为指定游戏优惠券
                if(item.getGame_type()==1){
                    use_for_txt.setText("通用优惠券");
                    fh.setTextColor(Color.parseColor("#C438AA"));
                    money.setTextColor(Color.parseColor("#C438AA"));
                    des.setTextColor(Color.parseColor("#C438AA"));
                    btn_ling.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_yhq_status_1"));
                    part_left.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_left_1"));
                    part_right.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_right_1"));

                }else{
                    // Any game_type other than 1 names the game and switches the texts, button and
                    // both halves to the orange palette and the _2 drawables.
                    use_for_txt.setText("适用于《" + item.getGamename() + "》");
                    fh.setTextColor(Color.parseColor("#FD9A00"));
                    money.setTextColor(Color.parseColor("#FD9A00"));
                    des.setTextColor(Color.parseColor("#FD9A00"));
                    btn_ling.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_yhq_status_2"));
                    part_left.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_left_2"));
                    part_right.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_right_2"));

                }

                // Shown again because a recycled holder may have hidden it while bound to a null
                // item.
                btn_ling.setVisibility(View.VISIBLE);

                // num_type 0 means unlimited stock, so num is not shown. Otherwise num is printed
                // as the remaining count.
                if (item.getNum_type() == 0) {
                    num_remain_txt.setText("剩余数量：无限制");
                } else {
                    num_remain_txt.setText("剩余数量：" + item.getNum() + "张");
                }

                // Passes the bound item itself, not the position. The listener is replaced on
                // every bind.
                btn_ling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBtnLister.itemClick(item);
                    }
                });

                // Sold out applies only to limited stock (num_type not 0). num_type 1 with num 0
                // shows 已领完 and ends disabled, while num_type 0 with num 0 still goes on to the
                // received check.
                if (item.getNum_type()!=0&&item.getNum()<=0){
                    //已领完
                    btn_ling.setText("已领完");
                }else{
                    // Not yet received: the enable calls undo a disable left by an earlier binding
                    // of this recycled holder, and the return skips the final disable.
                    if (item.getIs_receive()!=1){
                        btn_ling.setText("领取");
                        btn_ling.setClickable(true);
                        btn_ling.setEnabled(true);
                        return;
                    }else{
                        btn_ling.setText("已领取");

                    }
                }

            } else {
                // Null item: neutral defaults in the orange palette, with the button hidden.
                des.setText("");
                money.setText("0.00");
                title_txt.setText("");
                num_remain_txt.setText("剩余数量：0张");
                use_for_txt.setText("通用优惠券");
                btn_ling.setVisibility(View.GONE);
                btn_ling.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_yhq_status_2"));
                part_left.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_left_2"));
                part_right.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_right_2"));

                fh.setTextColor(Color.parseColor("#FD9A00"));
                money.setTextColor(Color.parseColor("#FD9A00"));
                des.setTextColor(Color.parseColor("#FD9A00"));

            }
            // Reached for sold-out, already-received and null items. A disabled view does not
            // dispatch clicks from touches, so the listener set above does not fire.
            btn_ling.setClickable(false);
            btn_ling.setEnabled(false);

        }
    }
}
