/*
 * Runs a panel inside an Activity that hosts SDK pages as fragments, with an arrow button that
 * slides the panel to the other screen edge and an optional side strip that opens the KEFU page.
 * The constructor first trims the shared SdkConstants.fragmentStack according to isFull. It then
 * inflates the layout, and initViewPosition sizes and aligns the parts for the current orientation
 * and the side stored in SharedPrefsStore. Next, initData calls showFragment, which picks the
 * page, swaps it into the container and pushes it onto the stack. An arrow tap runs lineAnimator,
 * which flips the stored side, restyles through changeViewPosition and posts a LEFT_OR_RIGHT
 * event. setData reuses the same view for a new page.
 */
package com.brarolin.sdk.weight;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.bean.BusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;

import android.animation.Animator;

import org.simple.eventbus.EventBus;

public class MyOutFloatView extends FrameLayout implements View.OnClickListener {

    private ImageView mArrowImg;
    private FrameLayout mArrowFram, mContainer, mKeFuLandFram, mKeFuPorFram;
    private LinearLayout mAllLin, mKeFuPorLin;
    private RelativeLayout mAllRel;
    /**
     * Base spacing in dp around the arrow. In portrait, the panel width subtracts 32 + 25 * 2 =
     * 82dp, and each arrow margin is 25dp.
     */
    public static int mArrowMar = 25;
    /**
     * When true and the stack holds at least two entries, showFragment returns to the previous
     * page instead of building a new one.
     */
    private boolean mIsBack;
    private FloatBean mFloatBean;
    private FloatSerBean mFloatSerBean;
    private Context mContext;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private PageType mFloatType;
    /**
     * Pixel offsets computed by initViewPosition and reused by changeViewPosition. The portrait
     * branch sets only mArrowPorMargin, and the landscape branch sets the other two.
     */
    private int mArrowLandMargin, mArrowPorMargin, mKeFuMargin;
    private View mKeFuLandView;
    /**
     * The fragment currently shown. It is hidden, not removed, when the next page is shown.
     */
    private BaseFragment mOldFragment;
    /**
     * The translationX the panel rests at after the last slide. Zero means the panel is at its
     * laid-out position.
     */
    private int mInitPosition = 0;


    /**
     * The context is cast to Activity, so it must be one. The stack is trimmed before initData, so
     * the page pushed by showFragment is not affected by that trim.
     */
    public MyOutFloatView(Context context,PageType pageType, boolean isBack, FloatBean floatBean,
                          FloatSerBean floatSerBean, int isFull) {
        super(context);
        mFloatType = pageType;
        mIsBack = isBack;
        mFloatBean = floatBean;
        mFloatSerBean = floatSerBean;
        mContext = context;
        mActivity = (Activity) mContext;
        mInflater = LayoutInflater.from(mContext);
        managerRecordFragment(isFull);
        initView();
        initData();
    }

    /**
     * Re-applies the side-dependent backgrounds, arrow icon, arrow margins and strip alignment
     * after a flip. It does not re-inflate, resize or re-align mAllLin; the panel itself is moved
     * by translationX in lineAnimator.
     */
    final void changeViewPosition(){
        int type = SharedPrefsStore.getInstance().getLeftOrRight();
        RelativeLayout.LayoutParams arrowFramParams1 = (RelativeLayout.LayoutParams) mArrowFram.getLayoutParams();
        // mKeFuPorLin is non-null only if the portrait branch of initViewPosition inflated a
        // strip. Without a strip, the container gets a single background that does not depend on
        // the strip.
        if(CommUtils.isScreenPortrait()){
            if (mKeFuPorLin != null) {
                if(type == 1){
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_right_bottom"));
                    mKeFuPorLin.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }else{
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_left_bottom"));
                    mKeFuPorLin.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }else{
                mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext,
                        type == 1 ? "shap_0_80_right" : "shap_0_80_left"));
            }

            if(type == 1){
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                arrowFramParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Here the portrait arrow keeps a margin on its aligned side only.
                // initViewPosition gave it the same margin on both sides.
                arrowFramParams1.setMargins(0,0,mArrowPorMargin, 0);
            }else{
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                arrowFramParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams1.setMargins(mArrowPorMargin, 0,0, 0);
            }
        }else{
            // In landscape the container background is the flat all_back_tran colour, whichever
            // side is stored.
            mContainer.setBackgroundColor(SdkManager.getApplicationContext().getResources().getColor(MResourceUtils.getColorId(SdkManager.getApplicationContext(),
                    "all_back_tran")));

            RelativeLayout.LayoutParams keFuLandFramParams1 = (RelativeLayout.LayoutParams) mKeFuLandFram.getLayoutParams();
            if(type == 1){
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                // When a strip exists, it is offset by mKeFuMargin (the panel width) from the
                // aligned edge, so it sits right beside the panel.
                if (CommUtils.getOutViewId(mContext, mFloatType) != 0){
                    if (mKeFuLandView != null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right"));
                    }
                    keFuLandFramParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLandFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLandFramParams1.setMargins(mKeFuMargin,0,0, 0);
                }
                arrowFramParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams1.setMargins(mArrowLandMargin,0,0, 0);
            }else{
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                if (CommUtils.getOutViewId(mContext, mFloatType) != 0){
                    if (mKeFuLandView != null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left"));
                    }
                    keFuLandFramParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLandFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLandFramParams1.setMargins(0,0, mKeFuMargin, 0);
                }
                arrowFramParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowFramParams1.setMargins(0,0, mArrowLandMargin, 0);
            }
        }
        // Assigning the params back requests a new layout, so the new alignment and margins take
        // effect.
        mArrowFram.setLayoutParams(arrowFramParams1);
    }


    private void initData() {
        // Swallows clicks on the page so they do not reach mAllRel
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Runs on construction and again from setData, so every call swaps in a page and pushes it
        // onto the stack.
        showFragment();

    }

    private void initView() {
        // Inflation into this view has to happen before the lookups below, and the lookups before
        // initViewPosition, which reads their layout params.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(MResourceUtils.getLayoutId(mContext,"activity_float"), this);
        mArrowImg = MResourceUtils.getView(this, "arrow_img");
        mArrowFram = MResourceUtils.getView(this, "arrow_fram");
        mContainer = MResourceUtils.getView(this, "fragment_container");
        mAllRel = MResourceUtils.getView(this, "all_rel");
        mKeFuLandFram = MResourceUtils.getView(this, "kefu_land_fram");
        mKeFuPorFram = MResourceUtils.getView(this, "kefu_por_fram");
        mAllLin = MResourceUtils.getView(this, "lin_all");
        initViewPosition();
        mArrowImg.setOnClickListener(this);
        mKeFuPorFram.setOnClickListener(this);
        mKeFuLandFram.setOnClickListener(this);
    }

    /**
     * Sizes mAllLin (the panel) and the arrow frame for the current orientation, aligns them to
     * the stored side, and builds the optional strip. Portrait example: if the screen is 1080px
     * wide and dip2px(82) gives 246px, the panel is 834px wide. On a 2400px-tall screen, the panel
     * and the arrow frame are both 2400 * 2 / 3 = 1600px tall; multiplying before dividing keeps
     * integer precision.
     */
    private void initViewPosition() {
        RelativeLayout.LayoutParams arrowFramParams = (RelativeLayout.LayoutParams) mArrowFram.getLayoutParams();
        RelativeLayout.LayoutParams containerFramParams = (RelativeLayout.LayoutParams) mAllLin.getLayoutParams();

        int type = SharedPrefsStore.getInstance().getLeftOrRight();
        if(CommUtils.isScreenPortrait()){
            mKeFuLandFram.setVisibility(View.GONE);
            containerFramParams.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) -
                    CommUtils.dip2px(mContext, 32 + mArrowMar * 2);
            containerFramParams.height = CommUtils.getScreenHeight(ScreenOrientation.PORTRAIT) * 2/3;
            arrowFramParams.height = CommUtils.getScreenHeight(ScreenOrientation.PORTRAIT) * 2/3;
            mArrowPorMargin = CommUtils.dip2px(mContext, mArrowMar);

            // A non-zero id from getOutViewId is inflated as the strip layout. Zero hides the
            // strip and gives the container a background for the no-strip case.
            if (CommUtils.getOutViewId(mContext, mFloatType) != 0){
                // Clearing first keeps a second run from stacking copies of the strip.
                mKeFuPorFram.removeAllViews();
                // The layout is inflated without a parent and added by hand. The cast needs that
                // layout's root to be a LinearLayout.
                mKeFuPorLin = (LinearLayout) mInflater.inflate(CommUtils.getOutViewId(mContext, mFloatType), null);
                if(type == 1){
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_right_bottom"));
                    mKeFuPorLin.setGravity(Gravity.END | Gravity.CENTER);
                }else{
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_left_bottom"));
                    mKeFuPorLin.setGravity(Gravity.START | Gravity.CENTER);
                }
                mKeFuPorFram.addView(mKeFuPorLin);
                mKeFuPorFram.setVisibility(View.VISIBLE);
            }else{
                mKeFuPorFram.setVisibility(View.GONE);
                mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext,
                        type == 1 ? "shap_0_80_right" : "shap_0_80_left"));
            }

            if(type == 1){
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                containerFramParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                containerFramParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                arrowFramParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }else{
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                containerFramParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                containerFramParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                arrowFramParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowFramParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            arrowFramParams.setMargins(mArrowPorMargin, 0, mArrowPorMargin, 0);
        }else{
            mContainer.setBackgroundColor(SdkManager.getApplicationContext().getResources().getColor(MResourceUtils.getColorId(SdkManager.getApplicationContext(),
                    "all_back_tran")));

            mKeFuPorFram.setVisibility(View.GONE);
            // Landscape example: on a 2400px-wide screen the panel is 2400 * 2 / 5 = 960px, plus
            // dip2px(30), and it fills the height.
            containerFramParams.width = CommUtils.getScreenWith(ScreenOrientation.LANDSCAPE) * 2/5 +
                    CommUtils.dip2px(mContext, 30);
            containerFramParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
            arrowFramParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            RelativeLayout.LayoutParams keFuLandFramParams1 = (RelativeLayout.LayoutParams) mKeFuLandFram.getLayoutParams();

            int arrowBase;
            if (CommUtils.getOutViewId(mContext, mFloatType) != 0){
                mKeFuLandFram.removeAllViews();
                mKeFuLandView = mInflater.inflate(CommUtils.getOutViewId(mContext, mFloatType), null);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                mKeFuLandFram.addView(mKeFuLandView, params);
                mKeFuLandFram.setVisibility(View.VISIBLE);
                keFuLandFramParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // The strip starts where the panel ends. The arrow is pushed a further 40dp past
                // the panel to clear the strip.
                mKeFuMargin = containerFramParams.width;
                arrowBase = mKeFuMargin + CommUtils.dip2px(mContext, 40);
            }else{
                mKeFuLandFram.setVisibility(View.GONE);
                arrowBase = containerFramParams.width;
            }
            // Example: with a 1050px panel, a strip, 40dp = 120px and 25dp = 75px, the arrow
            // margin is 1050 + 120 + 75 = 1245px. Without a strip it would be 1050 + 75 = 1125px.
            mArrowLandMargin = arrowBase + CommUtils.dip2px(mContext, mArrowMar);

            if(type == 1){
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                containerFramParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                containerFramParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                if (CommUtils.getOutViewId(mContext, mFloatType) != 0){
                    if (mKeFuLandView != null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right"));
                    }
                    keFuLandFramParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLandFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLandFramParams1.setMargins(mKeFuMargin,0,0, 0);
                }

                arrowFramParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowFramParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams.setMargins(mArrowLandMargin,0,0, 0);
            }else{
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                containerFramParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                containerFramParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                // Default alignment for the strip frame. When a strip exists, the block below
                // replaces it with right alignment; otherwise the frame is GONE.
                keFuLandFramParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                keFuLandFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                if (CommUtils.getOutViewId(mContext, mFloatType) != 0){
                    if (mKeFuLandView != null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left"));
                    }
                    keFuLandFramParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLandFramParams1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLandFramParams1.setMargins(0,0, mKeFuMargin, 0);
                }

                arrowFramParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowFramParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowFramParams.setMargins(0,0, mArrowLandMargin, 0);
            }
            // The strip params are assigned back only in landscape, because only this branch
            // changes them.
            mKeFuLandFram.setLayoutParams(keFuLandFramParams1);
        }
        mAllLin.setLayoutParams(containerFramParams);
        mArrowFram.setLayoutParams(arrowFramParams);
    }

    /**
     * Slides the panel horizontally. From rest (mInitPosition 0), the target is screen width minus
     * panel width, positive for side 1 and negative otherwise. From any other position, currentX
     * stays 0, so the panel slides back. Example: a 1080px screen with an 834px panel on side 1
     * moves from 0 to 246; the next tap moves it from 246 to 0.
     */
    private void lineAnimator() {
        final int type = SharedPrefsStore.getInstance().getLeftOrRight();
        // getWidth is the laid-out width. It is 0 before the first layout, in which case the slide
        // covers the full screen width.
        int beginX = mAllLin.getWidth();
        int currentX = 0;
        if(mInitPosition == 0){
            int with;
            boolean portrait = CommUtils.isScreenPortrait();
            if(type == 1){
                with = CommUtils.getScreenWith(portrait?ScreenOrientation.PORTRAIT:ScreenOrientation.LANDSCAPE) - beginX;
                currentX = with;
            }else{
                with = CommUtils.getScreenWith(portrait?ScreenOrientation.PORTRAIT:ScreenOrientation.LANDSCAPE) - beginX;
                currentX = -with;
            }
        }

        ObjectAnimator containerFram = ObjectAnimator
                .ofFloat(mAllLin, "translationX", mInitPosition, currentX);
        // Stored before the animation starts, so the next tap begins from this offset.
        mInitPosition = currentX;
        containerFram.setInterpolator(new LinearInterpolator());
        containerFram.setDuration(250);
        containerFram.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if(type == 1){
                    SharedPrefsStore.getInstance().setLeftOrRight(0);
                }else{
                    SharedPrefsStore.getInstance().setLeftOrRight(1);
                }

                changeViewPosition();
                EventBus.getDefault().post(new BusBean(), "LEFT_OR_RIGHT");
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Six evenly spaced keyframes hold alpha at 0 up to 60% of 500ms, which is 300ms, past the
        // 250ms slide. Alpha then reaches 0.5 at 400ms and 1 at 500ms, so the arrow reappears only
        // after it has been repositioned.
        ObjectAnimator arrowImg = ObjectAnimator.ofFloat(mArrowImg, "alpha", 0F,0F,0F,0F, 0.5F, 1F);
        arrowImg.setDuration(500);
        ObjectAnimator keFuLand = ObjectAnimator.ofFloat(mKeFuLandFram, "alpha", 0F,0F,0F,0F, 0.5F, 1F);
        keFuLand.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        // The portrait strip exists only if initViewPosition inflated it, so it joins the fade
        // only then.
        if(mKeFuPorLin != null){
            ObjectAnimator keFuPor = ObjectAnimator.ofFloat(mKeFuPorLin, "alpha", 0F,0F,0F,0F, 0.5F, 1F);
            keFuPor.setDuration(500);
            animatorSet.playTogether(containerFram, arrowImg, keFuLand, keFuPor);
        }else{
            animatorSet.playTogether(containerFram, arrowImg, keFuLand);
        }
        animatorSet.start();
    }


    /**
     * isFull 1 drops the top entry of the shared stack, and isFull 3 empties it. Any other value
     * leaves the stack untouched. A null or empty stack is skipped.
     */
    private void managerRecordFragment(int isFull){
        if(isFull == 1){
            if (SdkConstants.fragmentStack != null && SdkConstants.fragmentStack.size() > 0) {
                SdkConstants.fragmentStack.remove(SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 1));
            }
        } else if(isFull == 3){
            if (SdkConstants.fragmentStack != null && SdkConstants.fragmentStack.size() > 0) {
                SdkConstants.fragmentStack.clear();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled only when CommUtils.isFastClick() returns true.
        if(!CommUtils.isFastClick()){
            return;
        }

        if(view.getId() == mArrowImg.getId()){
            lineAnimator();
        }else if(view.getId() == mKeFuPorFram.getId() ||
                view.getId() == mKeFuLandFram.getId()){
            PageOperaIm.getInstance().showView(PageType.KEFU_PAGE, false, null, null, 4);
        }
    }

    /**
     * Reuses this view for a new page: it updates the fields, trims the stack and shows the page.
     * initViewPosition is not run again, so the strip and sizes stay as built in the constructor.
     */
    public void setData(PageType pageType, boolean isBack, FloatBean floatBean,
                        FloatSerBean floatSerBean, int isFull) {
        mFloatType = pageType;
        mIsBack = isBack;
        mFloatBean = floatBean;
        mFloatSerBean = floatSerBean;
        managerRecordFragment(isFull);
        initData();
    }

    /**
     * Back example: with mIsBack set and a stack of [A, B, C], B is chosen, C and B are removed to
     * leave [A], and B is pushed again at the end, giving [A, B]. With only one entry, a new page
     * is built from mFloatType instead.
     */
    public void showFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment newFragment;
        if (mIsBack && SdkConstants.fragmentStack.size() > 1) {
            newFragment = SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 2);
            SdkConstants.fragmentStack.remove(SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 1));
            SdkConstants.fragmentStack.remove(SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 1));
            if (newFragment instanceof FirstFragment) {
                ((FirstFragment) newFragment).setFloatData(mFloatBean);
            }
        } else {
            newFragment = CommUtils.getNeedFragment(mFloatType, mFloatBean, mFloatSerBean);
            newFragment.setFloatType(mFloatType);
        }

        // When CommUtils.isRuningPage is true for the new and old pages, this returns before any
        // transaction, listener change or push.
        if (CommUtils.isRuningPage(newFragment, mOldFragment)) {
            return;
        }

        // A fragment that is already added is only shown again, so it is not added a second time.
        // The previous fragment is hidden in both branches and stays attached.
        if (newFragment.isAdded()) {
            if (mOldFragment != null && mOldFragment.isAdded()) {
                transaction.hide(mOldFragment);
            }
            transaction.show(newFragment).commit();
        } else {
            if (mOldFragment != null && mOldFragment.isAdded()) {
               transaction.hide(mOldFragment);
            }
            transaction.add(MResourceUtils.getViewId(mContext,"fragment_container"), newFragment).commit();
        }

        mOldFragment = newFragment;
        // For pages where canReturn is true, a tap on the surrounding area closes the page: hidden
        // in debug mode, removed otherwise. The small view is then shown. Taps inside the
        // container do not get here because of its empty listener.
        if(CommUtils.canReturn(mOldFragment.getFloatType())){
            mAllRel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(SdkConstants.isDebugMode){
                        PageOperaIm.getInstance().hide();
                    }else{
                        PageOperaIm.getInstance().remove();
                    }
                    SmallViewIm.getInstance().show();
                }
            });
        }else{
            mAllRel.setOnClickListener(null);
        }
        // Pushed last so the top of the stack is the page now shown, which is what the back path
        // and the isFull 1 trim rely on.
        SdkConstants.fragmentStack.add(mOldFragment);
    }
}
