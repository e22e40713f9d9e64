/*
 * RecyclerView adapter that lists DaiJinQuanBean.Item entries as claimable cards from the
 * item_yhq_ling layout. Each bind in MyVm first resets the card to a fixed style. It then picks
 * the claim button's state and label from the item's receive flag and remaining count, and fills
 * in the amount, name, count and game name. A tap on an enabled button passes the item id and row
 * position to the BtnLister given at construction. setData replaces the list and redraws all rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DaiJinQuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    BtnLister mBtnLister;
    private List<DaiJinQuanBean.Item> mList;
    private LayoutInflater mInflater;

    public interface BtnLister{
        void itemClick(String id,int position);
    }

    public DaiJinQuanAdapter(Context context, List<DaiJinQuanBean.Item> list, BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        if (mList == null) {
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
        int layoutId = MResourceUtils.getLayoutId(mContext, "item_yhq_ling");
        View view = mInflater.inflate(layoutId,  null);
        return new MyVm(view);
    }

    public class MyVm extends RecyclerView.ViewHolder{
        private LinearLayout part_left;
        private LinearLayout part_right;
        private TextView money;
        private TextView fh;
        private TextView des;
        private TextView title_txt;
        private TextView num_remain_txt;
        private TextView use_for_txt;
        private TextView btn_ling;

        public MyVm(View itemView) {
            super(itemView);
            part_left = MResourceUtils.getView(itemView, "part_left");
            part_right = MResourceUtils.getView(itemView, "part_right");
            money = MResourceUtils.getView(itemView, "money");
            fh = MResourceUtils.getView(itemView, "fh");
            des = MResourceUtils.getView(itemView, "des");
            title_txt = MResourceUtils.getView(itemView, "title_txt");
            num_remain_txt = MResourceUtils.getView(itemView, "num_remain_txt");
            use_for_txt = MResourceUtils.getView(itemView, "use_for_txt");
            btn_ling = MResourceUtils.getView(itemView, "btn_ling");
        }

        public void setData(int position) {
            DaiJinQuanBean.Item itemBean = mList.get(position);
            // Styling is applied on every bind, before the branches, so a recycled holder never
            // keeps another row's backgrounds, colours or the visibility of des.
            part_left.setBackgroundResource(MResourceUtils.getDrawableId (mContext,"shap_djq_left_1"));
            part_right.setBackgroundResource(MResourceUtils.getDrawableId (mContext,"shap_djq_right_1"));

            fh.setTextColor(Color.parseColor("#E21B15"));
            money.setTextColor(Color.parseColor("#E21B15"));
            des.setVisibility(View.GONE);
            btn_ling.setBackgroundResource(MResourceUtils.getDrawableId (mContext,"btn_djq_status"));

            if(itemBean!=null){
                btn_ling.setVisibility(View.VISIBLE);

                // There are three cases, and is_receive equal to 1 is checked first: the button is
                // disabled and shows already claimed. Otherwise a positive djq_num enables it, and
                // zero or less disables it as all claimed. For example, is_receive 1 with djq_num
                // 3 stays disabled, while is_receive 0 with djq_num 3 is enabled.
                if(itemBean.getIs_receive()==1){
                    btn_ling.setEnabled(false);
                    btn_ling.setClickable(false);
                    btn_ling.setText("已领取");
                }else {
                    if(itemBean.getDjq_num() > 0){
                        btn_ling.setEnabled(true);
                        btn_ling.setClickable(true);
                        btn_ling.setText("领取");
                    }else {
                        btn_ling.setEnabled(false);
                        btn_ling.setClickable(false);
                        btn_ling.setText("已领完");
                    }

                }
                num_remain_txt.setText("剩余数量："+itemBean.getDjq_num()+"张");
                // %.2f uses the default locale and needs a floating-point value, so a money of 5.0
                // shows as 5.00, or as 5,00 in comma-decimal locales.
                money.setText(String.format("%.2f", itemBean.getMoney()));
                title_txt.setText(itemBean.getDjq_name()==null?"":itemBean.getDjq_name());
                use_for_txt.setText("适用于：《"+(itemBean.getGamename()!=null?itemBean.getGamename():"")+"》");

                // setOnClickListener makes the view clickable again, so on claimed or used-up
                // cards it is the disabled state set above that keeps taps from reaching the
                // callback.
                btn_ling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBtnLister.itemClick(itemBean.getId(),position);
                    }
                });
            }else {
                num_remain_txt.setText("");
                money.setText("");
                title_txt.setText("");
                use_for_txt.setText("适用于：《"+"null"+"》");

                btn_ling.setEnabled(false);
                btn_ling.setClickable(false);
                btn_ling.setVisibility(View.VISIBLE);

            }

        }

    }

    //设置数据
    public void setData(List<DaiJinQuanBean.Item> list){
        mList = list;
        notifyDataSetChanged();
    }

}
