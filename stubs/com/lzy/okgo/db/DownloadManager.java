// Replacement for OkGo's download table (com.lzy.okgo.db, not served): keeps the saved download states in a
// file under the app's files folder, so getAll() gives them back after a restart.
package com.lzy.okgo.db;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private LinkedHashMap<String, Progress> saved;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<Progress>(load().values());
    }

    public synchronized void replace(Progress progress) {
        load().put(progress.tag, progress);
        write();
    }

    public synchronized void delete(String tag) {
        if (load().remove(tag) != null) write();
    }

    private File file() {
        Context context = OkGo.getInstance().getContext();
        return context == null ? null : new File(context.getFilesDir(), "okgo_download.ser");
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, Progress> load() {
        if (saved != null) return saved;
        saved = new LinkedHashMap<String, Progress>();
        File f = file();
        if (f != null && f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                saved.putAll((LinkedHashMap<String, Progress>) in.readObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return saved;
    }

    /**
     * Before OkGo.init there is no context, so this writes nothing and the states stay only in
     * memory until a later write after init.
     */
    private void write() {
        File f = file();
        if (f == null) return;
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(saved);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
