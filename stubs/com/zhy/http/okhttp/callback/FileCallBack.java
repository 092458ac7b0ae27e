/*
 * Stand-in for okhttputils' FileCallBack (not served here): saves the answer's body as the file
 * dir/name, reporting progress as a fraction of the body's length.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String dir;
    private final String name;

    public FileCallBack(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        File file = new File(folder, name);
        final long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // When the body's length is unknown (total <= 0), this stub reports progress 0;
                // okhttputils divides by the length as it stands.
                final float progress = total > 0 ? done * 1.0f / total : 0f;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
        }
        return file;
    }
}
