/*
 * Binds a list of GiftBean.Item records to RecyclerView rows in one of two modes fixed at
 * construction: mType 0 shows the share of codes left with a claim button, and any other value
 * shows a copy button and an expiry line whose first word is blue. onCreateViewHolder inflates
 * item_gift into a MyVm, onBindViewHolder passes the position to MyVm.setData, and setData(List)
 * swaps the backing list and redraws every row. The adapter does not act on clicks itself: the
 * button calls BtnLister.lingQuClick and the whole row calls BtnLister.itemClick with the bound
 * item, which may be null.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 礼包adapter
 */

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GiftBean.Item> mList;
    /**
     * Receives both kinds of click; setData calls it without a null check.
     */
    BtnLister mBtnLister;
    private int mType;  // 0 可领取礼包 1 已领取礼包中心
    public GiftAdapter( Context context , List<GiftBean.Item> mData , int type , BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = mData;
        mType = type;
        mInflater = LayoutInflater.from(mContext);
    }

    public class MyVm extends RecyclerView.ViewHolder{

        private TextView mSureTxt , mContentTxt , mNumTxt;
        private RelativeLayout mAllRel;
        private ImageView mVipImg;
        public MyVm(View view){
            super(view);
            mSureTxt = MResourceUtils.getView(view,"btn");
            mContentTxt = MResourceUtils.getView(view,"content_txt");
            mNumTxt = MResourceUtils.getView(view,"num_txt");
            mAllRel = MResourceUtils.getView(view,"rel_all");
            mVipImg = MResourceUtils.getView(view,"vip_img");
            // The button background depends only on mType, which does not change after
            // construction, so it is set once per holder rather than on each bind; values other
            // than 0 and 1 keep the layout's own background.
            if(mType == 0){
                mSureTxt.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_theme_selector"));
            }else if( mType == 1 ){
                mSureTxt.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_back_select_blue"));
            }

        }

        /**
         * Holders are recycled, so the name, VIP icon and count line are set on every path to
         * clear what the previous row left.
         */
        public void setData(int position) {
            final GiftBean.Item item = mList.get(position);
            if( item != null ){
                if(item.getName() != null){
                    mContentTxt.setText(item.getName());
                }else{
                    mContentTxt.setText("");
                }

                if( item.getIs_vip() == 1 ){
                    mVipImg.setVisibility(View.VISIBLE);
                }else{
                    mVipImg.setVisibility(View.GONE);
                }

                // Percentage left is remain_num * 100 / card_num in float: 25 of 200 gives 2500 /
                // 200 = 12.5. A remain_num of zero or less keeps 0 and skips the division.
                double mNum = 0;
                if(item.getRemain_num() > 0){
                    mNum = (item.getRemain_num()*100f)/item.getCard_num();
                }

                // 可领取礼包
                if(mType == 0){
                    // Two decimals in the default locale, so 12.5 shows as 剩余：12.50%.
                    String d = String.format("%.2f", mNum);

                    mNumTxt.setText("剩余："+d+"%");

                    // An exhausted gift disables the button so lingQuClick cannot fire. The other
                    // branch enables it again because a recycled holder may still be disabled.
                    if(item.getRemain_num() > 0){
                        mSureTxt.setText("领取");
                        mSureTxt.setEnabled(true);
                        mSureTxt.setClickable(true);
                    }else {
                        mSureTxt.setText("已领完");
                        mSureTxt.setEnabled(false);
                        mSureTxt.setClickable(false);
                    }
                }else {
                    // 已领礼包
                    mSureTxt.setText("复制");
                    mSureTxt.setEnabled(true);
                    mSureTxt.setClickable(true);
                    // In claimed mode the button always reads 复制 and stays enabled. The count line
                    // becomes 已领取, the formatted end_time, then 过期.
                    String text = "已领取 "+ CommUtils.getDateToString(item.getEnd_time())+" 过期";

                    // The first space comes right after the three-character 已领取, so the blue span
                    // covers [0, 3), just that word.
                    int firstColorEnd = text.indexOf(" ");

                    int firstColorStart = 0;

                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_blue"));
                    builder.setSpan(blueSpan, firstColorStart, firstColorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mNumTxt.setText(builder);
                }
            }else{
                mVipImg.setVisibility(View.GONE);
                if(mType == 0){
                    mNumTxt.setText("剩余：0.00%");
                }else {

                    String text = "已领取";

                    // 3 is the length of 已领取, so the whole string is blue, matching the colouring
                    // on the non-null path.
                    int firstColorEnd = 3;
                    int firstColorStart = 0;

                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_blue"));
                    builder.setSpan(blueSpan, firstColorStart, firstColorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mNumTxt.setText(builder);
                }
                mContentTxt.setText("");
            }
            // Listeners are set again on each bind so they capture this row's item and replace
            // those from the holder's previous position.
            mSureTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.lingQuClick(item);
                }
            });
            mAllRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.itemClick(item);
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyVm vm = (MyVm) viewHolder;
        vm.setData(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_gift"),null);
        MyVm vm = new MyVm(view);
        return vm;
    }

    /**
     * Stores the given reference as is and redraws all rows; passing null empties the view through
     * getItemCount.
     */
    public void setData(List<GiftBean.Item> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * lingQuClick comes from the row button (claim or copy, depending on mode), and itemClick
     * comes from the whole row.
     */
    public interface BtnLister{
        void lingQuClick(GiftBean.Item item);
        void itemClick(GiftBean.Item item);
    }

}
