/*
 * Shows a list of games, each row with an image, name, download count, description and one button
 * whose text both shows and drives that game's download state. The button's content description
 * holds a tag, which is the item id or a fallback. Every download listener carries the same tag,
 * so updateProgress writes only to a row still bound to that game. A click reads the current label
 * in onClickDownload, which pauses or opens the app, then doNeedPermissionAction starts, resumes
 * or installs. Downloads are OkDownload tasks keyed by the tag.
 */
package com.brarolin.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarolin.sdk.bean.ApkModel;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.weight.ShadeImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

public class MoreGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoreGameBean.Item> mList;

    private LayoutInflater mInflater;
    Context mContext;

    /**
     * Set once in the constructor and used as the tag for rows whose item is null or has no id, so
     * all such rows share one tag.
     */
    private long mNowTime=0;

    public MoreGameAdapter(Context context, List<MoreGameBean.Item> mList) {
        this.mContext=context;
        mNowTime=System.currentTimeMillis();
        this.mList=mList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_more_game"), null);
        MyVm myVm = new MyVm(view);
        return myVm;
    }

    public class MyVm extends RecyclerView.ViewHolder {

        private ShadeImageView mImg; //游戏图片
        private TextView mGameName;  //游戏名称
        private TextView mDownNmae; //游戏下载数量
        private TextView mDesTxt; //游戏简介
        TextView mDownTxt; //下载按钮
        ProgressBar mProgress; //进度
        public MyVm(View view) {
            super(view);
            mImg = MResourceUtils.getView(view,"img");
            mGameName = MResourceUtils.getView(view,"game_name");
            mDownNmae = MResourceUtils.getView(view,"down_num");
            mDesTxt = MResourceUtils.getView(view,"des_txt");
            mDownTxt = MResourceUtils.getView(view,"text_download");
            mProgress = MResourceUtils.getView(view,"progress_download");
        }

        public void setData( int i) {
            final MoreGameBean.Item item = mList.get(i);
            mImg.setRadius(CommUtils.dip2px(mContext, 16));

            final String tag;
            // The id is both the download task key and the row tag, so two items with the same id
            // share one task and one button state.
            if (item != null&&!TextUtils.isEmpty(item.getId())){
                 tag = item.getId();
            }else {
                 tag = mNowTime+"";
            }
            // Stored on the button so that later progress callbacks can check that this row still
            // shows the same game before touching it.
            mDownTxt.setContentDescription(tag);

            if(item==null){
                mImg.setImageResource(MResourceUtils.getDrawableId(mContext,"default_img"));
                mGameName.setText("");
                mGameName.setVisibility(View.GONE);
                mDownNmae.setText("下载数："+"0");
                mDesTxt.setText("暂无简介");
                mDownTxt.setText("下载");
            }else {
                if (TextUtils.isEmpty( item.getGamename())){
                    mGameName.setText("");
                    mGameName.setVisibility(View.GONE);
                }else {
                    mGameName.setText(item.getGamename()==null?"":item.getGamename());
                    mGameName.setVisibility(View.VISIBLE);
                }
                mDesTxt.setText(TextUtils.isEmpty(item.getContent())?"暂无简介":item.getContent());
                mDownNmae.setText("下载数："+item.getDownloadnum());
                mDownTxt.setText("下载");
                CommUtils.loadImgDefault(mContext, item.getPic1()==null?"":item.getPic1(), mImg, MResourceUtils.getDrawableId(mContext,"default_img"));

              //重启程序 改变页面的时候
                DownloadTask task = OkDownload.getInstance().getTask(tag);
                // A saved task, for example one left after the app restarts, sets the bar and
                // label at once from its stored progress. Only a task still loading gets a
                // listener registered here, so its later callbacks keep this row updated.
                if (task != null) {
                    updateProgress(task.progress, mProgress,mDownTxt, tag);
                    if (task.progress.status==Progress.LOADING){
                        task.register(new GameDownloadListener(tag,mProgress,mDownTxt));
                    }
                }else {
                    // With no task the bar is set to 10000, the full end of the 0..10000 scale
                    // used by updateProgress.
                    mProgress.setProgress(10000);
                }
            }

            mDownTxt.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Both a download URL and an id are required, because the URL becomes the
                    // request and the id the task key.
                    if (item==null||TextUtils.isEmpty(item.getDownUrl())||TextUtils.isEmpty(item.getId())){
                        CommUtils.showToast(mContext, "获取游戏信息失败，请稍后重试");
                        return;
                    }
                    onClickDownload(item,  mProgress, mDownTxt,tag);
                }
            });
        }
    }

    /**
     * Replaces the whole list and redraws every row. Rebinding then looks up any existing task by
     * each item's id.
     */
    public void setData( List<MoreGameBean.Item> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    //下载======================
    private class GameDownloadListener extends DownloadListener {

        ProgressBar mProgressBar;  //进度条
        TextView mBtnTxt; //下载按钮文字
        String mFlag; //标记

        /**
         * The tag is cast to String and kept as mFlag, which updateProgress compares with the
         * button's content description.
         */
        public GameDownloadListener(Object tag,ProgressBar progressBar,TextView btnTxt) {
            super(tag);
            mFlag=(String)tag;
            mProgressBar = progressBar;
            mBtnTxt=btnTxt;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The row is refreshed before the installer is started on the file saved at
            // progress.filePath.
            updateProgress(progress,  mProgressBar,mBtnTxt,mFlag);
            CommUtils.installApk(mContext, new File(progress.filePath));
        }


        @Override
        public void onError(Progress progress) {
            final Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
            // A failed download shows 继续 through updateProgress, so the next click resumes the
            // same task.
            updateProgress(progress,  mProgressBar,mBtnTxt,mFlag);
        }

        @Override
        public void onProgress(Progress progress) {
            updateProgress(progress,  mProgressBar,mBtnTxt,mFlag);
        }
    }
    //下载-------------------


    final void onClickDownload(MoreGameBean.Item item, ProgressBar progressBar,TextView btnTxt,String flag ) {
        // Branches on the button's current label rather than on the task state. A label containing
        // % or equal to 等待 pauses the task, and 打开 launches the installed app by package name.
        // doNeedPermissionAction is then called with the same label but acts only on 下载, 继续 or 安装,
        // so after a pause or an open it does nothing more.
        if (item != null) {
            String btnTxtStr = btnTxt.getText().toString();
            if (btnTxtStr.contains("%") || btnTxtStr.equals("等待")) {
                DownloadTask task = OkDownload.getInstance().getTask(flag);
                if (task != null) {
                    task.pause();
                }
            } else if (btnTxtStr.equals("打开")) {
                try{
                    CommUtils.openOtherApp(mContext, item.getApkname());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            doNeedPermissionAction(item, btnTxtStr, progressBar,btnTxt,flag);
        } else {
            CommUtils.showToast(mContext, "获取游戏信息失败");
        }
    }


    //点击 开始下载，安装，继续权限
    private void doNeedPermissionAction(MoreGameBean.Item item, String btnTxt,ProgressBar progressBar,TextView btnView,String flag){
        // 下载 creates a new task, while 继续 registers a fresh listener on the existing task for this
        // flag and starts it again.
        if(btnTxt.equals("下载")) {
            startDownload(item,progressBar,btnView,flag);
        }
        else if (btnTxt.equals("继续")){
            OkDownload.getInstance().getTask(flag).register(new GameDownloadListener(flag,progressBar,btnView)).start();
        }
        else if (btnTxt.equals("安装")){
            //8.0以上需要 手动授权
            boolean is8O=true;
            // Below Android 8.0 no per-app install permission is checked, so is8O stays true. From
            // 8.0 on, canRequestPackageInstalls decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
                is8O=mContext.getPackageManager().canRequestPackageInstalls();
            }

            if (is8O) {
                DownloadTask task = OkDownload.getInstance().getTask(flag);
                CommUtils.installApk(mContext, new File(task.progress.filePath));
            }else {
                CommUtils.showToast(mContext,"请授予安装未知来源应用的权限");
                // Without the permission, the settings screen for installing unknown apps is
                // opened for this app's own package.
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI); //"android.settings.MANAGE_UNKNOWN_APP_SOURCES"
                ((Activity)mContext).startActivityForResult(intent,10086);
            }
        }
    }


    private void startDownload(MoreGameBean.Item item, ProgressBar progressBar,TextView btnView,String flag){
        if (item != null) {
            try {
                // The model is stored as the task's extra1 so that updateProgress can read the
                // package name when the download finishes. The flag serves as both the model id
                // and the task key.
                ApkModel apkModel=new ApkModel();
                apkModel.id = flag;
                apkModel.name = item.getGamename();
                apkModel.packagename = item.getApkname();
                apkModel.iconUrl = item.getPic1();
                apkModel.url = item.getDownUrl();
                OkDownload.request(apkModel.id,OkGo.get(apkModel.url))
                        .priority(apkModel.priority)
                        .extra1(apkModel)
                        .save()
                        .register(new GameDownloadListener(flag,progressBar,btnView))
                        .start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    private void updateProgress(Progress progress, ProgressBar progressBar,TextView btnTxt,String flag) {
        // This is the ApkModel attached in startDownload. It is read only in the FINISH case.
        ApkModel modelApk = (ApkModel) progress.extra1;
        //tag值 如果在滑动的时候 改变。就停止
        String tag=btnTxt.getContentDescription().toString();
        // Null or empty tag and flag both become "" so the comparison cannot throw. A mismatch
        // means the view has been rebound to another game, and the update is dropped.
        if (TextUtils.isEmpty(tag))tag="";
        if (TextUtils.isEmpty(flag))flag="";
        if (!tag.equals(flag))return;

        // Progress is scaled to 0..10000. A fraction of 0.4567 gives 4567 on the bar and, while
        // loading, the label 45.67%.
        progressBar.setProgress((int) (progress.fraction * 10000));
        String btnTxtStr="";
        switch (progress.status) {
            // Paused, idle and failed downloads all show 继续, which doNeedPermissionAction treats
            // as resume.
            case Progress.PAUSE:  //暂停
                btnTxtStr="继续";
                break;
            case Progress.NONE: //下载
                btnTxtStr="继续";
                break;
            case Progress.ERROR: //失败
                btnTxtStr="继续";
                break;
            case Progress.LOADING: //下载中
                btnTxtStr=String.format("%.2f%%", progress.fraction * 100);
                break;
            case Progress.WAITING: //等待
                btnTxtStr="等待";
                break;
            case Progress.FINISH: //完成
                // A finished download shows 打开 if the package is installed, or 安装 if the file
                // still exists. Otherwise the task is removed and the label goes back to 下载, so
                // the next click downloads again.
                if (CommUtils.isAPPInstalled(mContext, modelApk.packagename)){
                    btnTxtStr="打开";
                }else {
                    if (CommUtils.isApkFileExit(progress.filePath)) {
                        btnTxtStr="安装";
                    }else {
                        OkDownload.getInstance().removeTask(flag);
                        btnTxtStr="下载";
                    }
                }
                break;
            default:
                // Any other status leaves the label unchanged, though the bar has already been
                // updated.
                return;
        }
        btnTxt.setText(btnTxtStr);
    }
    //下载======================


}
