/*
 * A general message dialog with an optional title, a body and up to two buttons, all set through
 * the arguments Bundle from getBundle or getBundleCenter. onCreateDialog inflates the layout into
 * mRootView and sizes the window. onActivityCreated then reads the arguments, applies the cancel
 * flags, fills the views, and hides any title or button whose text is empty. Button clicks go to
 * the BtnLister from setLister, and neither button dismisses the dialog itself.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.weight.MyScrollView;

public class NormalDialog extends DialogFragment {
    private View mRootView;
    private TextView mTitle;
    private TextView mContent;
    private TextView mCancle;
    private TextView mSure;
    BtnLister mBtnLister;
    private boolean mCanclable;
    private boolean mOutCanclable;
    private MyScrollView mMyScrollView;
    private boolean mContentCenter;


    /**
     * Each callback fires only for a button that was given text, because a hidden button gets no
     * click handler.
     */
    public static interface BtnLister {
        void sure();

        void cancle();
    }


    /**
     * Required empty constructor. Everything configurable travels in the arguments, which survive
     * recreation, unlike mBtnLister.
     */
    public NormalDialog() {
    }

    /**
     * 构建弹窗参数，内容左对齐
     */
    public static Bundle getBundle(String title, String content, String cancle, String sure, boolean canclelable, boolean outcancle) {
        // These keys must match the ones read in onActivityCreated. getBundleCenter differs only
        // in writing true for contentCenter.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("cancle", cancle);
        bundle.putString("sure", sure);
        bundle.putBoolean("contentCenter", false);
        bundle.putBoolean("canclelable", canclelable);
        bundle.putBoolean("outcancle", outcancle);
        return bundle;
    }


    /**
     * 构建弹窗参数，内容居中
     */
    public static Bundle getBundleCenter(String title, String content, String cancle, String sure, boolean canclelable, boolean outcancle) {
        // Example: getBundleCenter("Tip", "Body", "", "OK", false, false) gives a visible title, a
        // centred body and only the sure button, and the dialog closes only through code such as
        // the listener.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("cancle", cancle);
        bundle.putString("sure", sure);
        bundle.putBoolean("contentCenter", true);
        bundle.putBoolean("canclelable", canclelable);
        bundle.putBoolean("outcancle", outcancle);
        return bundle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle = MResourceUtils.getView(mRootView, "title");
        mContent = MResourceUtils.getView(mRootView, "content");
        mCancle = MResourceUtils.getView(mRootView, "cancle");
        mSure = MResourceUtils.getView(mRootView, "sure");
        mMyScrollView = MResourceUtils.getView(mRootView, "scroll");
        int width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT);
        int dip2px = CommUtils.dip2px(getActivity(), 215);
        int i = width - dip2px;
        // Caps the scrollable body at the screen value less 215 dp, for example 1080 - 645 = 435
        // when dip2px returns 645.
        mMyScrollView.setMaxHeight(i);
        Bundle arguments = getArguments();
        // Without arguments the views keep the layout's own text and the buttons get no handlers.
        if (arguments != null) {

            String title = arguments.getString("title");
            String content = arguments.getString("content");
            String cancle = arguments.getString("cancle");
            String sure = arguments.getString("sure");
            mCanclable = arguments.getBoolean("canclelable");
            mOutCanclable = arguments.getBoolean("outcancle");
            // getDialog() is non-null here because onCreateDialog has already run.
            getDialog().setCanceledOnTouchOutside(mOutCanclable);
            getDialog().setCancelable(mCanclable);
            mContentCenter = arguments.getBoolean("contentCenter");
            // A missing or empty body leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(content)) {
                mContent.setText(content);
            }
            if (mContentCenter) {
                mContent.setGravity(Gravity.CENTER);
            } else {
                mContent.setGravity(Gravity.LEFT);
            }

            // An empty title is set to GONE, so it takes no space in the layout.
            if (TextUtils.isEmpty(title)) {
                mTitle.setVisibility(View.GONE);
            } else {

                mTitle.setText(title);
                mTitle.setVisibility(View.VISIBLE);
            }

            // Both buttons follow the same rule. Empty text hides the button and skips the
            // listener. Otherwise the button shows the text and forwards clicks to mBtnLister,
            // which is checked for null at click time so setLister may come after showing.
            if (TextUtils.isEmpty(cancle)) {
                mCancle.setVisibility(View.GONE);
            } else {

                mCancle.setText(cancle);
                mCancle.setVisibility(View.VISIBLE);
                mCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBtnLister != null) {
                            mBtnLister.cancle();
                        }
                    }
                });
            }

            if (TextUtils.isEmpty(sure)) {
                mSure.setVisibility(View.GONE);
            } else {

                mSure.setText(sure);
                mSure.setVisibility(View.VISIBLE);
                mSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBtnLister != null) {
                            mBtnLister.sure();
                        }
                    }
                });
            }

        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_normal"), null, false);
        builder.setContentView(mRootView);
        // These flags are applied again in onActivityCreated once the arguments are read.
        builder.setCanceledOnTouchOutside(mOutCanclable);
        builder.setCancelable(mCanclable);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
                    return true;
                } else {
                    return false;
                }
            }
        });
        final Window window = builder.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Window width is the screen value less 40 dp, and height wraps the content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return builder;

    }

    /**
     * Stores the callback used by both buttons. It is not kept if the fragment is recreated.
     */
    public void setLister(BtnLister listener) {
        mBtnLister = listener;
    }

}
