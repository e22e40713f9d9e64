/*
 * Update screen that shows the version, update type and change notes, and runs the package
 * download through OkDownload, using the button label as the download state. updateProgress turns
 * each download status into a label, and handleAction reads that label back to pause, resume,
 * start, install or open the app. A click on the update area first goes through a permission step;
 * StepPermissionListener then calls handleAction with the download URL. The task id is built from
 * the user agent, channel and version, so reopening the screen finds the same task and shows its
 * progress again.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.ApkModel;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class UpdateView extends BaseView implements View.OnClickListener {

    private TextView titleText, statusText, versionText, contentText, cancelView, downText;
    private ImageView returnImage;
    private RelativeLayout sureLayout;
    private ProgressBar progressBar;

    /**
     * The constructor appends the version, so version 2.0 gives a suffix of _Version_2.0; with
     * null update info there is no version suffix.
     */
    private String taskId = "GameId_" + SdkConstants.userAgent + "_AppId_" + SdkConstants.channel;

    /**
     * Package-private so StepPermissionListener can read the download URL; it may be null.
     */
    UpdateInfoBean updateInfo;
    private String packageName = "";

    public UpdateView(Context context, UpdateInfoBean updateInfo) {
        super(context);
        this.updateInfo = updateInfo;
        if (updateInfo != null) {
            taskId += "_Version_" + updateInfo.getVersion();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void initView() {
        titleText = MResourceUtils.getView(mView, "view_title");
        returnImage = MResourceUtils.getView(mView, "top_return");
        statusText = MResourceUtils.getView(mView, "update_status");
        versionText = MResourceUtils.getView(mView, "update_version");
        contentText = MResourceUtils.getView(mView, "update_content");
        cancelView = MResourceUtils.getView(mView, "cancle");
        sureLayout = MResourceUtils.getView(mView, "sure_rel");

        progressBar = MResourceUtils.getView(mView, "progress");
        downText = MResourceUtils.getView(mView, "down_txt");

        // The back arrow is hidden on this screen.
        returnImage.setVisibility(View.GONE);

        cancelView.setOnClickListener(this);
        sureLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText("游戏更新");
        String status = "更新类型：非强制更新";
        if (updateInfo != null) {
            packageName = updateInfo.getApkname() == null ? "" : updateInfo.getApkname();
            // Status 1 hides the cancel control and switches the type label to the forced variant.
            if (updateInfo.getStatus() == 1) {
                cancelView.setVisibility(View.GONE);
                status = "更新类型：强制更新";
            }

            String version = "更新版本：" + updateInfo.getVersion();
            SpannableStringBuilder builder = new SpannableStringBuilder(version);
            // Colours the first five characters, which are the label prefix before the version
            // value.
            builder.setSpan(new ForegroundColorSpan(MResourceUtils.getColor(mContext, "color_theme")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            versionText.setText(builder);

            // The string concatenation turns a null update text into the text null instead of
            // throwing.
            contentText.setText( ""+updateInfo.getUpdateInfo());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(status);
        builder.setSpan(new ForegroundColorSpan(MResourceUtils.getColor(mContext, "color_theme")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusText.setText(builder);

        // A task from an earlier visit restores the bar and the label. Only a task that is still
        // loading gets a new listener; paused or finished tasks stay as they are until clicked.
        DownloadTask task = OkDownload.getInstance().getTask(taskId);
        if (task != null) {
            updateProgress(task.progress, progressBar, downText, taskId);
            if (task.progress.status == Progress.LOADING) {
                task.register(new DownloadProgressListener(taskId, progressBar, downText));
            }
        } else {
            // Matches the 0 to 10000 scale that updateProgress uses, so the bar is full behind the
            // start label.
            progressBar.setProgress(10000);
            downText.setText("立即更新");
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // OTHER METHOD
    ///////////////////////////////////////////////////////////////////////////
    final void handleAction(String updateUrl) {
        // The label is the only download state read here, so it must match exactly the strings
        // written by updateProgress and initData.
        String txt = downText.getText().toString();
        // A percentage or the waiting label means the task is running or queued, so a click pauses
        // it.
        if (txt.contains("%") || txt.equals("等待")) {
            DownloadTask task = OkDownload.getInstance().getTask(taskId);
            task.pause();
        } else if (txt.equals("打开")) {
            try {
                CommUtils.openOtherApp(mContext, packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This chain runs apart from the one above. Each label matches at most one branch in each
        // chain, so one click does only one action.
        if (txt.equals("立即更新")) {
            startDownload(progressBar, downText, updateUrl);
        } else if (txt.equals("继续")) {
            DownloadTask task = OkDownload.getInstance().getTask(taskId);
            task.register(new DownloadProgressListener(taskId, progressBar, downText)).start();
        } else if (txt.equals("安装")) {
            boolean hasInstallPermission = true;
            // From Android 8.0 on, installing needs this app's unknown-sources grant; older
            // versions skip the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            }
            if (hasInstallPermission) {
                DownloadTask task = OkDownload.getInstance().getTask(taskId);
                CommUtils.installApk(mContext, new File(task.progress.filePath));
            } else {
                CommUtils.showToast(mContext, "请授予安装未知来源应用的权限");
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                // Opens the unknown-sources setting for this package. mContext must be an Activity
                // for the cast that follows, and the result comes back to that Activity under
                // request code 10086.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((Activity) mContext).startActivityForResult(intent, 10086);
            }
        }
    }

    private void startDownload(final ProgressBar progressBar, final TextView progressTxt, String download_url) {
        try {
            ApkModel data = new ApkModel();
            // The task id is also the model's id and name, so there is one task for each user
            // agent, channel and version.
            data.id = taskId;
            data.name = taskId;
            data.packagename = packageName;
            data.iconUrl = "";
            data.url = download_url;

            GetRequest<File> request = OkGo.get(data.url);
            // save stores the task, so getTask can later find it by taskId in initData and
            // handleAction.
            DownloadTask task = OkDownload.request(taskId, request)
                    .priority(data.priority)
                    .extra1(data)
                    .save();
            //利用回调来刷新
            task.register(new DownloadProgressListener(taskId, progressBar, progressTxt))
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载状态
    private class DownloadProgressListener extends DownloadListener {
        ProgressBar progressBar;
        TextView statusText;
        String taskId;

        /**
         * The tag must be the String task id, since it is cast back for updateProgress.
         */
        public DownloadProgressListener(Object tag, ProgressBar progressBar, TextView statusText) {
            super(tag);
            taskId = (String) tag;
            this.progressBar = progressBar;
            this.statusText = statusText;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            updateProgress(progress, progressBar, statusText, taskId);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
            updateProgress(progress, progressBar, statusText, taskId);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // After the last progress update, the downloaded file goes straight to the installer
            // without waiting for a click.
            onApkDownloaded(file, progress);
        }

        @Override
        public void onRemove(Progress progress) {

        }

        public void onApkDownloaded(File file, Progress progress) {
            updateProgress(progress, progressBar, statusText, taskId);
            CommUtils.installApk(mContext, new File(progress.filePath));
        }
    }

    //根据进度更新ui
    private void updateProgress(Progress progress, ProgressBar progressBar, TextView statusText, String taskId) {
        // extra1 holds the ApkModel stored in startDownload; its package name is needed only in
        // the FINISH case.
        ApkModel data = (ApkModel) progress.extra1;
        // The fraction, from 0.0 to 1.0, is scaled to 0 to 10000: 0.4567 gives 4567 on the bar and
        // the label 45.67% while loading.
        progressBar.setProgress(((int) (progress.fraction * 10000)));
        String txt = "";

        switch (progress.status) {
            case Progress.PAUSE:
                txt = "继续";
                break;
            case Progress.NONE:
                txt = "继续";
                break;
            case Progress.FINISH:
                // A finished download shows open if the package is installed, or install if the
                // file still exists. Otherwise the task is removed and the label goes back to
                // start, so the next click downloads again.
                if (CommUtils.isAPPInstalled(mContext, data.packagename)) {
                    txt = "打开";
                } else {
                    if (CommUtils.isApkFileExit(progress.filePath)) {
                        txt = "安装";
                    } else {
                        OkDownload.getInstance().removeTask(taskId);
                        txt = "立即更新";
                    }
                }
                break;
            case Progress.ERROR:
                txt = "继续";
                break;
            case Progress.LOADING:
                txt = String.format("%.2f%%", progress.fraction * 100);
                break;
            case Progress.WAITING:
                txt = "等待";
                break;
            default:
                // Any other status leaves the label unchanged.
                return;
        }

        statusText.setText(txt);
    }

    @Override
    public void onClick(View v) {
        // A click that comes too soon after the last one is ignored without a toast.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == cancelView.getId()) {
            // Cancel skips the update and goes on to SdkManager's login step.
            SdkManager.getInstance().stepLogin();
        } else if (v.getId() == sureLayout.getId()) {
            // Without a download URL the permission step never starts and a toast is shown
            // instead.
            if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getDownUrl())) {
                SdkManager.getInstance().stepInNeedPermission(mContext, new StepPermissionListener(this));
            } else {
                showToast("获取安装包地址失败，请稍后重试");
            }
        }
    }
}
