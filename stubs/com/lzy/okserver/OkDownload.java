// Replacement for OkServer's OkDownload (com.lzy.okserver, not served): the download folder, the worker pool and
// the tasks by tag; restore() rebuilds the tasks DownloadManager kept from an earlier run.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download" + File.separator;
    private final ThreadPoolExecutor threadPool;
    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<String, DownloadTask>();

    private OkDownload() {
        // Waiting tasks queue first in, first out, so progress.priority is ignored, unlike
        // OkServer's pool, which orders by priority. With an unbounded queue the pool never grows
        // past its three core threads.
        threadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, GetRequest<File> request) {
        Map<String, DownloadTask> tasks = getInstance().taskMap;
        DownloadTask task = tasks.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            tasks.put(tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        Map<String, DownloadTask> tasks = getInstance().taskMap;
        List<DownloadTask> restored = new ArrayList<DownloadTask>();
        for (Progress progress : progressList) {
            DownloadTask task = tasks.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                tasks.put(progress.tag, task);
            }
            restored.add(task);
        }
        return restored;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public DownloadTask getTask(String tag) {
        return tag == null ? null : taskMap.get(tag);
    }

    public DownloadTask removeTask(String tag) {
        DownloadTask task = tag == null ? null : taskMap.remove(tag);
        if (task != null) task.remove();
        return task;
    }
}
