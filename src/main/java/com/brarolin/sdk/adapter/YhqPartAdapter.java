/*
 * Lists coupons (YhqPartBean.Item) in a RecyclerView, optionally as a selectable list. It reuses
 * the item_yhq_ling layout of the claim list but hides the claim button on every bind, showing an
 * expiry date and a status icon instead. The mCanUse flag given at construction decides, for all
 * rows, whether the whole row is clickable and shows a selection mark; taps pass the item to a
 * BtnLister. Selection is read from each item's isSlect, so a change appears only after the items
 * are updated and rebound, for example through setData.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class YhqPartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<YhqPartBean.Item> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    BtnLister mBtnLister;
    /**
     * Fixed for the adapter's lifetime. True makes rows selectable and clickable, and false makes
     * every row inert.
     */
    private boolean mCanUse;

    public YhqPartAdapter(Context mContext, List<YhqPartBean.Item> list, BtnLister mBtnLister,boolean mCanUse) {
        this.mContext = mContext;
        this.mBtnLister = mBtnLister;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.mCanUse = mCanUse;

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
        private LinearLayout all_lin;
        private ImageView status_img,select_img;


        public MyVm(View itemView) {
            super(itemView);
            money = MResourceUtils.getView(itemView, "money");
            des = MResourceUtils.getView(itemView, "des");
            title_txt = MResourceUtils.getView(itemView, "title_txt");
            num_remain_txt = MResourceUtils.getView(itemView, "num_remain_txt");
            use_for_txt = MResourceUtils.getView(itemView, "use_for_txt");
            btn_ling = MResourceUtils.getView(itemView, "btn_ling");
            part_left=MResourceUtils.getView(itemView,"part_left");
            part_right=MResourceUtils.getView(itemView,"part_right");
            fh = MResourceUtils.getView(itemView, "fh");
            all_lin=MResourceUtils.getView(itemView,"all_lin");
            status_img=MResourceUtils.getView(itemView,"status_img");
            select_img=MResourceUtils.getView(itemView,"select_img");


        }

        /**
         * Binds one row. Clickability, the listener and the selection mark are set in both mCanUse
         * branches and in the null branch because holders are recycled.
         */
        public void setData(final int position) {

            final YhqPartBean.Item item = mList.get(position);


            if (item != null) {

                // Clickable rows: the select mark mirrors item.isSlect and a tap on the row
                // forwards the item. The adapter itself never changes isSlect.
                if (mCanUse){

                    if (item.isSlect()){
                        select_img.setVisibility(View.VISIBLE);
                    }else{
                        select_img.setVisibility(View.GONE);

                    }

                    all_lin.setClickable(true);
                    all_lin.setEnabled(true);

                    all_lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBtnLister.itemClick(item);
                        }
                    });
                }else{
                    // Inert rows: the listener is removed and the mark hidden, so no selection can
                    // show.
                    all_lin.setClickable(false);
                    all_lin.setEnabled(false);

                    all_lin.setOnClickListener(null);

                    select_img.setVisibility(View.GONE);

                }

                // Two decimals, so 12.5 shows as 12.50.
                money.setText(String.format("%.2f",item.getMoney()));

                // Type 1 shows the spending threshold; other types show no threshold.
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
                    part_left.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_left_1"));
                    part_right.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_right_1"));

                }else{
                    // Game types other than 1 name the game and use the orange palette with the _2
                    // drawables. No button background is set here because the button is hidden.
                    use_for_txt.setText("适用于《" + item.getGamename() + "》");

                    fh.setTextColor(Color.parseColor("#FD9A00"));
                    money.setTextColor(Color.parseColor("#FD9A00"));
                    des.setTextColor(Color.parseColor("#FD9A00"));
                    part_left.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_left_2"));
                    part_right.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_right_2"));

                }

                // The claim button belongs to the shared layout and is hidden here for every
                // non-null item.
                btn_ling.setVisibility(View.GONE);

                // CommUtils.getDate turns the expiry time into a date string, shown in the line
                // the claim list uses for stock.
                num_remain_txt.setText("有效期：" + CommUtils.getDate(item.getExpire_time()));

                // Status 1 and 3 each get an icon (icon_djq_2 and icon_djq_1). Any other status
                // hides the icon so a recycled row does not keep one.
                if (item.getStatus()==1){

                    status_img.setVisibility(View.VISIBLE);

                    status_img.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_djq_2"));
                } else if (item.getStatus()==3){
                    status_img.setVisibility(View.VISIBLE);
                    status_img.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_djq_1"));
                } else {
                    status_img.setVisibility(View.GONE);
                }
            } else {
                // Null item: clears the texts, hides the button, icon and select mark, and makes
                // the row inert whatever mCanUse is.
                des.setText("");
                money.setText("0");
                title_txt.setText("");
                num_remain_txt.setText("");
                use_for_txt.setText("通用优惠券");
                btn_ling.setVisibility(View.GONE);
                btn_ling.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_yhq_status_2"));
                part_left.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_left_2"));
                part_right.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_yhq_right_2"));

                fh.setTextColor(Color.parseColor("#FD9A00"));
                money.setTextColor(Color.parseColor("#FD9A00"));
                des.setTextColor(Color.parseColor("#FD9A00"));

                btn_ling.setVisibility(View.GONE);

                status_img.setVisibility(View.GONE);

                all_lin.setClickable(false);
                all_lin.setEnabled(false);
                all_lin.setOnClickListener(null);
                select_img.setVisibility(View.GONE);


            }

        }
    }
}
