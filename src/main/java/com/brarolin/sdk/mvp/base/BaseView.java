/*
 * Base view of the MVP layer: it keeps the context, an inflater made from it and the inflated
 * root, and owns one loading dialog reused across calls. showLoadingView creates the dialog on
 * first use and afterwards only updates its text and shows it again. dismissLoadingView hides the
 * dialog but keeps it. onViewDestroy hides and releases it, so the next show builds a new one.
 * mHasBack is used only when the dialog is built, so setHasBack must come before the first
 * showLoadingView.
 */
package com.brarolin.sdk.mvp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.DialogHelper;

public abstract class BaseView implements IBaseView {

    /**
     * 上下文信息
     */
    public Context mContext;
    /**
     * 上下文Activity
     */
    public Activity mActivity;
    /**
     * LayoutInflater由构造方法中的上下文创建
     */
    protected LayoutInflater mInflater;
    /**
     * 加载的View
     */
    protected View mView;

    /**
     * loading框
     */
    private Dialog mDialog;

    /**
     * 是否可返回
     */
    private boolean mHasBack = false;

    public BaseView(Context context) {
        mContext = context;
        // The context must be an Activity; any other context makes this cast throw.
        mActivity = (Activity) context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public void dismissLoadingView() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public View obtainRootView(int viewId) {
        // With a null parent, the layout's root layout parameters are not applied until the view
        // is added to a parent.
        mView = mInflater.inflate(viewId, null);
        return mView;
    }

    @Override
    public void onViewDestroy() {
        // Dismisses a dialog still showing, then drops the reference.
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }


    public abstract void setPresenter(BasePresenter presenter);

    @Override
    public void showLoadingView(String loadingMsg) {
        if (null == mDialog) {
            mDialog = DialogHelper.createLoadingDialog(mContext, loadingMsg, mHasBack);
        } else {
            //loadingMsg不为空时才更新提示文字
            if (!TextUtils.isEmpty(loadingMsg)){
                // A dialog passed to setDialog must contain a view with this resource name, since
                // the lookup result is used without a null check.
                int txtLoading = MResourceUtils.getViewId(mContext, "text");
                TextView txtView  = mDialog.findViewById(txtLoading);
                txtView.setText(loadingMsg);
            }
            // Already showing: the text was updated above and nothing more is needed; otherwise
            // fall through and show it again.
            if (mDialog.isShowing()) {
                return;
            }
        }
        mDialog.show();
    }


    @Override
    public void showToast(String tipMsg) {
        Toast.makeText(mContext, tipMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the dialog that showLoadingView reuses; a dialog already showing is not dismissed
     * here.
     */
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void setHasBack(boolean hasBack) {
        mHasBack = hasBack;
    }

}
