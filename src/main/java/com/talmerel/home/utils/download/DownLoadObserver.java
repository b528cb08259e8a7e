package com.talmerel.home.utils.download;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives a download's progress on the main thread; the latest state stays in downloadInfo, and
 * onComplete(String) gets the downloaded body.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    protected Disposable disposable;

    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(@NonNull DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The error is only logged; after onError, onComplete and onComplete(String) are never
        // called.
        LogUtils.eTag("DownLoadObserver", e);
    }

    @Override
    public void onComplete() {
        // The result is null when no update arrived before completion; otherwise it is the body
        // set on the last update.
        onComplete(downloadInfo == null ? null : downloadInfo.getData());
    }

    public abstract void onComplete(String result);
}
