// Replacement for OkServer's DownloadTask (com.lzy.okserver, not served): one HTTP download with okhttp into the
// download folder, on OkDownload's pool. It tells its listeners on the main thread: onStart, onProgress as bytes
// arrive, then onFinish or onError (with progress.exception); pause() stops it and start() goes on from the
// bytes already written when the server answers a range.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * There is no unRegister, restart, folder or fileName setter, unlike OkServer's DownloadTask.
 */
public class DownloadTask implements Runnable {

    private static final int START = 0, PROGRESS = 1, FINISH = 2, ERROR = 3, REMOVE = 4;

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<Object, DownloadListener>();
    private volatile boolean stopRequested;
    private volatile boolean removed;
    private Future<?> future;

    public DownloadTask(String tag, GetRequest<File> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    /** A task kept from an earlier run; one cut off while running shows as paused. */
    public DownloadTask(Progress saved) {
        progress = saved;
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        if (!removed) DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    /**
     * Unlike OkServer, start() needs no save() first and sends onStart only once the worker runs
     * rather than here. It also downloads a finished task again instead of reporting its file.
     */
    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        stopRequested = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        notifyListeners(PROGRESS, null);
        future = OkDownload.getInstance().getThreadPool().submit(this);
    }

    public synchronized void pause() {
        if (progress.status == Progress.WAITING && future != null && future.cancel(false)) {
            stopped(Progress.PAUSE);
        } else if (progress.status == Progress.LOADING) {
            stopRequested = true;
        }
    }

    /** Stops the download and forgets the task; the file stays. */
    public synchronized DownloadTask remove() {
        removed = true;
        stopRequested = true;
        if (future != null) future.cancel(false);
        DownloadManager.getInstance().delete(progress.tag);
        notifyListeners(REMOVE, null);
        return this;
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        notifyListeners(START, null);
        try {
            File folder = new File(progress.folder);
            folder.mkdirs();
            File partial = progress.fileName == null ? null : new File(folder, progress.fileName);
            long from = partial != null && partial.exists() ? partial.length() : 0;
            Request.Builder builder = new Request.Builder().url(progress.url);
            if (from > 0) builder.header("Range", "bytes=" + from + "-");
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + progress.url);
                boolean append = from > 0 && response.code() == 206;
                if (progress.fileName == null) progress.fileName = fileName(response);
                File file = new File(folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
                ResponseBody body = response.body();
                progress.currentSize = append ? from : 0;
                progress.totalSize = body.contentLength() < 0 ? -1 : progress.currentSize + body.contentLength();
                long lastNotice = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopRequested) {
                            stopped(Progress.PAUSE);
                            return;
                        }
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        long now = System.currentTimeMillis();
                        if (now - lastNotice >= 200) {
                            lastNotice = now;
                            notifyListeners(PROGRESS, null);
                        }
                    }
                }
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.status = Progress.FINISH;
                save();
                notifyListeners(FINISH, file);
            }
        } catch (Exception e) {
            if (stopRequested) {
                stopped(Progress.PAUSE);
                return;
            }
            progress.exception = e;
            progress.status = Progress.ERROR;
            save();
            notifyListeners(ERROR, null);
        }
    }

    private void stopped(int status) {
        progress.status = status;
        save();
        notifyListeners(PROGRESS, null);
    }

    private String fileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(disposition);
            if (m.find()) return new File(m.group(1)).getName();
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? progress.tag : last;
    }

    private void notifyListeners(final int what, final File file) {
        final List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<DownloadListener>(listeners.values());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) {
                    switch (what) {
                        case START:
                            listener.onStart(progress);
                            break;
                        case PROGRESS:
                            listener.onProgress(progress);
                            break;
                        case FINISH:
                            listener.onProgress(progress);
                            listener.onFinish(file, progress);
                            break;
                        case ERROR:
                            listener.onProgress(progress);
                            listener.onError(progress);
                            break;
                        case REMOVE:
                            listener.onRemove(progress);
                            break;
                    }
                }
            }
        });
    }
}
