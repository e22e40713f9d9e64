/*
 * A DialogFragment that asks for a name for a new XiaoHao entry, with an optional title and up to
 * two buttons set from its arguments. getBundle packs the texts and cancel flags. onCreateDialog
 * inflates the layout and sizes the window. onActivityCreated, which runs after it, finds the
 * views in that layout and applies the arguments. The confirm button checks the typed name and
 * passes it to the BtnLister given to setLister, while the cancel button only notifies it.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;

public class XiaoHaoAddDialog extends DialogFragment {

    /**
     * Both cancel flags stay false until onActivityCreated reads them from the arguments, so
     * onCreateDialog applies false.
     */
    private boolean mCanclable;
    private boolean mOutCanclable;
    /**
     * Inflated in onCreateDialog and searched for child views in onActivityCreated, so it must be
     * set before the latter runs.
     */
    private View mRootView;
    private TextView mTitle;
    TextView mContent;
    private TextView mCancle;
    private TextView mSure;
    /**
     * Read when a button is clicked, not when the click listener is attached, so setLister may be
     * called before or after the dialog is shown; while it is null, clicks do nothing beyond
     * showing toasts.
     */
    BtnLister mBtnLister;

    /**
     * The keys here must match those read in onActivityCreated; a null or empty text hides that
     * title or button.
     */
    public static Bundle getBundle(String title, String cancle, String sure, boolean cancanble, boolean outcanble) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cancle", cancle);
        bundle.putString("sure", sure);
        bundle.putBoolean("canclelable", cancanble);
        bundle.putBoolean("outcancle", outcanble);
        return bundle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle = MResourceUtils.getView(mRootView, "title");
        mContent = MResourceUtils.getView(mRootView, "content");
        mCancle = MResourceUtils.getView(mRootView, "cancle");
        mSure = MResourceUtils.getView(mRootView, "sure");
        Bundle bundle = getArguments();
        // Without arguments the views keep their layout defaults, no click listeners are attached,
        // and both cancel flags stay false.
        if (bundle != null) {
            String title = bundle.getString("title");
            String cancle = bundle.getString("cancle");
            String sure = bundle.getString("sure");
            mCanclable = bundle.getBoolean("canclelable");
            mOutCanclable = bundle.getBoolean("outcancle");
            getDialog().setCanceledOnTouchOutside(mOutCanclable);
            getDialog().setCancelable(mCanclable);

            if (TextUtils.isEmpty(title)) {
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setText(title);
                mTitle.setVisibility(View.VISIBLE);
            }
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
                        // Empty text shows a toast, text that CommUtils.matchStr rejects shows a
                        // format toast, and only accepted text reaches sure; the dialog is not
                        // dismissed here in any of these cases.
                        String name = mContent.getText().toString();
                        if (TextUtils.isEmpty(name)){
                            CommUtils.showToast(getActivity(),"小号名不能为空");
                        }else {
                            if (CommUtils.matchStr(name)){
                                if (mBtnLister != null) {
                                    mBtnLister.sure(name);
                                }
                            }else {
                                CommUtils.showToast(getActivity(),"小号名必须为1-5个汉字");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        mRootView = layoutInflater.inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_input_xiaohao"), null, false);
        dialog.setContentView(mRootView);
        // These flags are applied again in onActivityCreated once the arguments are read.
        dialog.setCanceledOnTouchOutside(mOutCanclable);
        dialog.setCancelable(mCanclable);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consuming the back key means back never cancels the dialog, even when the
                // cancelable argument is true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the portrait screen width less 40dp: for example, 1080px wide with dip2px
        // giving 120 yields 960px. The height wraps the content.
        attributes.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return dialog;
    }

    public void setLister(BtnLister lister) {
        mBtnLister = lister;
    }

    public interface BtnLister {
        void cancle();

        void sure(String name);
    }
}
