/*
 * Shows account text passed in the arguments and lets the user save a picture of the dialog to the
 * device gallery. Sure first requests camera and storage permission through XXPermissions. When
 * all are granted, it renders mRootView to a bitmap, inserts it into MediaStore and reports the
 * outcome with a toast. Cancel, the save attempt and the denied path each end by calling
 * BtnLister.click. As in the other dialogs, onCreateDialog must inflate mRootView before
 * onActivityCreated reads it.
 */
package com.brarolin.sdk.dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.permissions.OnPermissionCallback;
import com.brarolin.sdk.utils.permissions.XXPermissions;
import com.brarolin.sdk.weight.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class QuickLoginDialog extends DialogFragment {
    View mRootView;
    private TextView mContent;
    private TextView mCancle;
    private TextView mSure;
    BtnLister mBtnLister;

    private MyScrollView mMyScrollView;


    /**
     * One callback serves both buttons, so the listener cannot tell which was pressed or whether
     * the save worked.
     */
    public static interface BtnLister {
        void click();

    }


    public QuickLoginDialog() {
    }

    /**
     * 构建弹窗参数
     * @param content 账号信息文本
     * @return
     */
    public static Bundle getBundle(String content) {
        // Only the content key is written, and its text ends up in the account_txt view.
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        return bundle;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContent = MResourceUtils.getView(mRootView, "account_txt");
        mCancle = MResourceUtils.getView(mRootView, "cancle");
        mSure = MResourceUtils.getView(mRootView, "sure");
        mMyScrollView = MResourceUtils.getView(mRootView, "scroll");
        int width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT);
        int dip2px = CommUtils.dip2px(getActivity(), 215);
        int i = width - dip2px;
        // Caps the scroll area at the screen value less 215 dp, for example 1080 - 645 = 435.
        mMyScrollView.setMaxHeight(i);
        Bundle arguments = getArguments();
        // Both click handlers are attached only inside this block, so a dialog shown without
        // getBundle arguments has buttons that do nothing.
        if (arguments != null) {

            String content = arguments.getString("content");
            if (!TextUtils.isEmpty(content)) {
                mContent.setText(content);
            }


            mCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnLister != null) {
                        mBtnLister.click();
                    }
                }
            });


            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both permissions are requested together, and the callbacks below act on the
                    // combined result.
                    List<String> deniedPermissionList = new ArrayList<>();
                    deniedPermissionList.add(Manifest.permission.CAMERA);
                    deniedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    XXPermissions.with(getActivity()).permission(deniedPermissionList).request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // When only some permissions are granted, this callback does nothing
                            // and click is not called from here.
                            if (all) {
                                // Renders the dialog as currently laid out through the drawing
                                // cache. The bitmap is created from the cache before the cache is
                                // destroyed and disabled again.
                                mRootView.setDrawingCacheEnabled(true);
                                mRootView.buildDrawingCache();
                                Bitmap bitmap = Bitmap.createBitmap(mRootView.getDrawingCache());
                                // 释放视图的缓存
                                mRootView.destroyDrawingCache();
                                // 关闭视图的缓存
                                mRootView.setDrawingCacheEnabled(false);
                                // insertImage returns the new image's URI string, or null when the
                                // image could not be stored, and the empty check below treats that
                                // as failure. The title and description are the same text.
                                String result = MediaStore.Images.Media.insertImage(
                                        SdkManager.getApplicationContext().getContentResolver(),
                                        bitmap,
                                        "游客登陆信息",
                                        "游客登陆信息");
                                // click() is called after the save, whatever its result.
                                if (TextUtils.isEmpty(result)) {
                                    CommUtils.showToast(getActivity(), "保存失败");
                                } else {
                                    CommUtils.showToast(getActivity(), "保存成功");
                                }
                                if (mBtnLister != null) {
                                    mBtnLister.click();
                                }


                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The toast appears only when the denied list has entries. click runs
                            // either way, so the flow continues without the picture.
                            if (permissions != null && permissions.size() > 0) {
                                CommUtils.showToast(getActivity(), "获取权限失败，请授予相机和存储权限");

                            }
                            if (mBtnLister != null) {
                                mBtnLister.click();
                            }
                        }
                    });

                }
            });
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_quick_login"), null, false);
        builder.setContentView(mRootView);
        // The dialog cannot be cancelled, so only code such as the listener can close it.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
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
        // Width is the screen value less 40 dp, for example 1080 - 120 = 960, and height wraps the
        // content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return builder;

    }

    /**
     * The listener is read at click time and is not restored if the fragment is recreated.
     */
    public void setLister(BtnLister listener) {
        mBtnLister = listener;
    }

}
