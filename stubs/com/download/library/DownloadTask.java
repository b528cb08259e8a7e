/* Replacement for the Downloader library (not served): one HTTP download to a file, on a background
 * thread, retried on I/O errors; progress and status go to the listener on the main thread. The
 * file is named from mContentDisposition (or the server's Content-Disposition, or the URL). */
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadTask extends Extra {
    /**
     * Of the library's status codes only these four are posted: PENDING once, DOWNLOADING on each
     * attempt that gets a 2xx reply, then SUCCESSFUL or ERROR. The library can also pause and
     * cancel a download and report those states, which this stub cannot.
     */
    public static final int STATUS_PENDING = 1001;
    public static final int STATUS_DOWNLOADING = 1002;
    public static final int STATUS_SUCCESSFUL = 1005;
    public static final int STATUS_ERROR = 1007;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String mContentDisposition;
    private File mFile;
    private DownloadListenerAdapter listener;

    DownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    void start(DownloadListenerAdapter listener) {
        this.listener = listener;
        status(STATUS_PENDING);
        EXECUTOR.execute(() -> {
            for (int attempt = 0; ; attempt++) {
                try {
                    download();
                    status(STATUS_SUCCESSFUL);
                    if (autoOpen) {
                        MAIN.post(this::open);
                    }
                    return;
                } catch (IOException e) {
                    if (attempt >= retry) {
                        status(STATUS_ERROR);
                        return;
                    }
                }
            }
        });
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout((int) Math.min(Integer.MAX_VALUE, blockMaxTime));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (!TextUtils.isEmpty(header.getKey())) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (mContentDisposition == null) {
                mContentDisposition = connection.getHeaderField("Content-Disposition");
            }
            mFile = targetFile();
            long length = connection.getContentLengthLong();
            status(STATUS_DOWNLOADING);
            long begin = SystemClock.elapsedRealtime();
            long lastReport = 0;
            long done = 0;
            long interval = quickProgress ? 100 : 1000;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        progress(done, length, now - begin);
                    }
                }
            }
            progress(done, length, SystemClock.elapsedRealtime() - begin);
        } finally {
            connection.disconnect();
        }
    }

    private File targetFile() throws IOException {
        File dir = targetDir;
        if (dir == null) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = null;
        if (mContentDisposition != null) {
            int i = mContentDisposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                name = mContentDisposition.substring(i + 9).replace("\"", "").split(";")[0].trim();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        name = new File(name).getName();
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        for (int n = 1; uniquePath && file.exists(); n++) {
            file = new File(dir, dot > 0 ? name.substring(0, dot) + "(" + n + ")" + name.substring(dot) : name + "(" + n + ")");
        }
        return file;
    }

    private void open() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(mFile.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            Uri uri = authority != null ? FileProvider.getUriForFile(context, authority, mFile) : Uri.fromFile(mFile);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime != null ? mime : "*/*")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No app can show it, the file is outside the FileProvider's paths, or a file:// URI
            // may not leave the app: the file stays downloaded.
        }
    }

    private void status(int status) {
        if (listener != null) {
            MAIN.post(() -> listener.onDownloadStatusChanged(this, status));
        }
    }

    private void progress(long done, long length, long used) {
        if (listener != null) {
            MAIN.post(() -> listener.onProgress(url, done, length, used));
        }
    }
}
