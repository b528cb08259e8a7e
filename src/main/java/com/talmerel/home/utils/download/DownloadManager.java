/*
 * Keeps one app-wide download at a time. download cancels any previous download, then streams the
 * URL on an IO thread and emits the same DownloadInfo after every chunk. The complete body goes
 * out as UTF-8 text before completion. The call and the subscription are both stored, so cancel
 * can stop the network request and silence the observer.
 */
package com.talmerel.home.utils.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (a firmware description) over HTTP, reporting progress to a DownLoadObserver on
 * the main thread. One download at a time: a new one cancels the previous.
 */
public class DownloadManager {

    /**
     * Connect and read timeouts raise an IOException, which reaches the observer's onError.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Set from the IO thread once the request is built; cancel aborts it.
     */
    private Call call;

    private Disposable disposable;

    private static final class InstanceHolder {
        private static final DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    public void download(String url, DownLoadObserver observer) {
        // Stops the previous download before starting a new one.
        cancel();
        Observable.<DownloadInfo>create(emitter -> {
            DownloadInfo info = new DownloadInfo(url);
            Call call = client.newCall(new Request.Builder().url(url).build());
            this.call = call;
            // Disposing the subscription also cancels the HTTP call.
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body becomes an IOException, which reaches
                // onError.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the length is unknown, so getProgress reports 0 until
                // the end.
                info.setTotal(body.contentLength());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    info.setDownloaded(downloaded);
                    // The same object is emitted every time, so an observer that keeps it sees its
                    // later updates.
                    emitter.onNext(info);
                }
                // Sets the total to the bytes actually read, so getProgress ends at 1 even when
                // the length was unknown.
                info.setTotal(downloaded);
                // The whole body is held in memory and decoded as UTF-8.
                info.setData(new String(out.toByteArray(), StandardCharsets.UTF_8));
                emitter.onNext(info);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposable = d)
                .subscribe(observer);
    }

    /**
     * Stops the running download, if any; its observer hears nothing more.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (call != null) {
            call.cancel();
        }
        // Both references are cleared, so a second cancel does nothing.
        disposable = null;
        call = null;
    }
}
