/*
 * Builds a list of tappable text options inside this view's layout and reports which one was
 * tapped. initView must run first to find the container and cancel views, or showOptions adds
 * nothing. showOptions then clears the container and adds one styled TextView per string, each
 * with an OptionItemClickListener carrying its index and text. That listener reads optionListener
 * from this view when clicked, which is why the field is package-private.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;

import java.util.List;

/**
 * 选项弹窗视图类
 * 按传入的文本列表显示选项按钮
 *
 */
public class OptionListView extends BaseView {
    // 容器布局，用于存放选项按钮
    private LinearLayout container;
    // 取消按钮
    private TextView cancelView;
    // 选项数量
    private int optionCount;
    // 选项点击监听器
    OptionClickListener optionListener;

    public OptionListView(Context mContext) {
        super(mContext);
    }

    /**
     * 选项点击回调接口
     */
    public  interface OptionClickListener{
        /**
         * 选项点击回调
         * @param pos  选项位置
         * @param text  选项文本
         */
        void onOptionClick(int pos, String text);
    }

    /**
     * 将dp转换为px
     */
    public static int dpToPx(Context context, float dp) {
        // applyDimension scales by display density; at density 2.0, 57 dp gives 114 px, and the
        // int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 创建选项按钮视图
     * @param pos  选项位置
     * @param text  选项文本
     * @return  选项按钮
     */
    private TextView createOptionView(int pos,String text){
        TextView option = new TextView(mContext);
        option.setText(text);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size follows the user's font scale.
        option.setTextSize(2, 20);
        option.setTextColor(Color.parseColor("#006EFF"));
        option.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_theme_selector"));
        option.setOnClickListener(new OptionItemClickListener(this, pos, text));

        return option;
    }

    /**
     * 显示选项列表
     * @param listener  选项点击监听器
     * @param listData  选项文本列表
     */
    public void showOptions(OptionClickListener listener, List<String> listData){
        // optionCount and optionListener are stored even when container is null, that is before
        // initView has run; then no buttons are added.
        optionCount = listData.size();
        optionListener = listener;
        if (container != null) {
            // Clearing first means repeated calls replace the previous options instead of
            // appending to them.
            container.removeAllViews();
            for (int i = 0; i < optionCount; i++) {
                TextView view = createOptionView(i, listData.get(i));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(mContext, 57));
                // Each button is 57 dp tall and full width minus 10 dp side margins, with 8 dp
                // below it separating it from the next.
                layoutParams.setMargins(dpToPx(mContext, 10), 0, dpToPx(mContext, 10), dpToPx(mContext, 8));
                view.setPadding(dpToPx(mContext, 5), dpToPx(mContext, 10), dpToPx(mContext, 5), dpToPx(mContext, 10));
                view.setLayoutParams(layoutParams);
                view.setGravity(Gravity.CENTER);
                container.addView(view);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        container = MResourceUtils.getView(mView,"view_container");
        cancelView = MResourceUtils.getView(mView,"tv_cancel");

        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }
}
