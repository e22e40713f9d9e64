/*
 * Shows a small overlay frame with an icon and a label, and can restyle it in one of two colour
 * states. The constructor inflates a layout into this view and binds three children. getLocation
 * and setBright then read and restyle the frame through those fields.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;

public class MyHideView extends FrameLayout {

    private FrameLayout mChaFram;
    private ImageView mChaImg;

    private Context mContext;
    private TextView mChaTxt;

    public MyHideView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Resource ids are looked up by name at runtime through MResourceUtils. Inflating with this
     * view as the root places the layout's children directly under this frame, so the lookups that
     * follow search that tree.
     */
    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(MResourceUtils.getLayoutId(mContext,"layout_my_hide"), this);
        mChaImg = findViewById(MResourceUtils.getViewId(getContext(), "img_cha"));
        mChaFram = findViewById(MResourceUtils.getViewId(getContext(), "cha_fram"));
        mChaTxt = findViewById(MResourceUtils.getViewId(getContext(), "cha_txt"));
    }

    /**
     * Returns a new two-element array holding the frame's x and y on screen, so callers can keep
     * it without it being overwritten.
     */
    public int[] getLocation(){
        int[] loc = new int[2];
        mChaFram.getLocationOnScreen(loc);
        return loc;
    }

    /**
     * Builds a new oval drawable on each call, with a translucent fill and a 1dp ring. When
     * isFront is true, the icon tint, text colour and ring all use the theme colour. When it is
     * false, all three are white.
     */
    public void setBright(boolean isFront){
        GradientDrawable ContainerDate = new GradientDrawable();
        ContainerDate.setShape(GradientDrawable.OVAL);
        ContainerDate.setColor(MResourceUtils.getColor(mContext, "all_back_tran"));
        int color;
        if(isFront){
            mChaImg.setColorFilter(MResourceUtils.getColor(mContext, "color_theme"));
            mChaTxt.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            color = MResourceUtils.getColor(mContext, "color_theme");
        }else{
            mChaImg.setColorFilter(MResourceUtils.getColor(mContext, "color_white"));
            mChaTxt.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            color = MResourceUtils.getColor(mContext, "color_white");
        }
        ContainerDate.setStroke(CommUtils.dip2px(mContext, 1), color);

        mChaFram.setBackground(ContainerDate);
    }
}
