/*
 * Shows sub-accounts (XiaoHaoBean.Item) in a RecyclerView and reports taps on a row's switch label
 * back to a BtnLister as the row position. onCreateViewHolder inflates the item_xiaohao_1 layout
 * by resource name. Each MyVm binds the item at its position from the shared mList. The row whose
 * id equals SdkConstants.selectedXiaoHao's id is drawn as the current login, and every other row
 * offers a switch label. setData swaps the list and forces a full rebind.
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

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class XiaoHaoManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list, which may be null; getItemCount then reports 0 rows. setData replaces it as a
     * whole.
     */
    private List<XiaoHaoBean.Item> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Receives the adapter position when a row's switch label is tapped.
     */
    BtnLister mBtnLister;

    public XiaoHaoManagerAdapter(Context context, List<XiaoHaoBean.Item> list, BtnLister mBtnLister) {
        this.mContext = context;
        this.mBtnLister = mBtnLister;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is looked up by name at runtime and inflated without a parent, so the
        // inflater does not apply the item root's layout_* attributes.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_xiaohao_1"), null);
        MyVm myVh = new MyVm(view);


        return myVh;
    }


    public class MyVm extends RecyclerView.ViewHolder {

        private RelativeLayout mAllRel;
        private TextView mNameTxt, mXiaoHaoTxt, mSwitchTxt, mNowLoginTxt;
        private ImageView mDefaultImg;

        public MyVm(View view) {
            super(view);
            mSwitchTxt = MResourceUtils.getView(view, "switch_txt");
            mNameTxt = MResourceUtils.getView(view, "name");
            mXiaoHaoTxt = MResourceUtils.getView(view, "xiaohao");
            mNowLoginTxt = MResourceUtils.getView(view, "now_login_txt");
            mAllRel = MResourceUtils.getView(view, "all_rel");
            mDefaultImg = MResourceUtils.getView(view, "default_img");
        }

        /**
         * Binds the item at position. The branches below set visibilities and backgrounds
         * explicitly because holders are recycled and would otherwise keep the previous row's
         * state.
         */
        public void setData(final int position) {

            final XiaoHaoBean.Item item = mList.get(position);
            // A row counts as current only when both ids are non-null and equal by equals. A null
            // selectedXiaoHao or a missing id puts every row in the switch state.
            if (item != null) {
                //当前登录的子账号，高亮显示
                if (SdkConstants.selectedXiaoHao != null && item.getId() != null && SdkConstants.selectedXiaoHao.getId() != null && item.getId().equals(SdkConstants.selectedXiaoHao.getId())) {
                    //默认登录
                    if (SdkConstants.loginUser != null && SdkConstants.loginUser.ismIsDefault()) {
                        // The default badge also needs the logged-in user to be flagged as
                        // default; a null loginUser hides it.
                        mDefaultImg.setVisibility(View.VISIBLE);
                    }else{
                        mDefaultImg.setVisibility(View.GONE);
                    }
                    mSwitchTxt.setVisibility(View.GONE);
                    mNowLoginTxt.setVisibility(View.VISIBLE);
                    //当前登录显示，其他显示切换
                    mAllRel.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_gradient_1"));

                } else {
                    mSwitchTxt.setVisibility(View.VISIBLE);
                    mNowLoginTxt.setVisibility(View.GONE);
                    mDefaultImg.setVisibility(View.GONE);
                    mAllRel.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_b3_8"));

                }

                mNameTxt.setText(item.getNickname() == null ? "" : item.getNickname());

                // Stays empty when show_username is null, which also skips the span below.
                String xiaoHaoStr = "";

                if (item.getShow_username() != null) {
                    xiaoHaoStr = "子账号：" + item.getShow_username();
                }

                SpannableStringBuilder style = new SpannableStringBuilder(xiaoHaoStr);
                //前缀标红
                if (!xiaoHaoStr.isEmpty()) {
                    // Colours characters 0 to 4, which is exactly the four-character prefix 子账号：.
                    // For username abc the text has 7 characters and only the prefix turns red.
                    // The isEmpty guard matters because setting a span past the end of an empty
                    // builder throws.
                    style.setSpan(new ForegroundColorSpan(MResourceUtils.getColor(mContext, "color_red")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mXiaoHaoTxt.setText(style);

            } else {
                mSwitchTxt.setVisibility(View.GONE);
                mNameTxt.setText("");
                mXiaoHaoTxt.setText("");
                mNowLoginTxt.setVisibility(View.GONE);
                mAllRel.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_b3_8"));

            }


            // Attached on every bind, replacing the previous listener, and captures the position
            // given at bind time. It is installed even for a null item.
            mSwitchTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.defaultClick(position);
                }
            });
        }
    }


    public interface BtnLister {
        void defaultClick(int postion);
    }

    /**
     * Stores the given list reference itself and rebinds all rows.
     */
    public void setData(List<XiaoHaoBean.Item> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


}
