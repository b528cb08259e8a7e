/*
 * Issues IoT API requests about a spyhole camera's cloud recordings and passes the results to the
 * SpyholeCloudVideoFragment view. Each public method builds a parameter map and wraps it in an
 * HTTPS request with iotAuth and a fixed path and API version. The request then runs through
 * getCompose() and getRxLife() before an AliyunSubscriber handles the result. Replies arrive as
 * JSON text, parsed with Gson or JsonUtils into response types or plain maps. The methods keep no
 * state of their own and only call back into the view, so each can be called alone and in any
 * order.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunCloudFileGetException;
import com.talmerel.home.aliyun.AliyunResult;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.ExceptionRetry;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CloudFileTranscode;
import com.talmerel.home.aliyun.iot.response.CloudVideoList;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeCloudVideoFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SpyholeCloudVideoPresenter extends GPresenter<SpyholeCloudVideoFragment> {

    /**
     * Requests the presented cloud storage package for the device. The raw result is only logged,
     * and a failure is shown as a short toast.
     */
    public void getCloudStoragePackage(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder request = new IoTRequestBuilder()
                .setPath("/vision/customer/cloudstorage/presented/consume")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.5")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(request.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.dTag(TAG, o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Loads one day's recordings. The date string is joined with the first and last second of the
     * day and parsed, and each millisecond time is divided by 1000 to give epoch seconds. The two
     * bounds therefore lie 86399 seconds apart. The int cast holds seconds only up to 2147483647.
     */
    public void getCloudVideoList(String iotId, String date) {
        Map params = new HashMap();
        params.put("iotId", iotId);
        int startTime = (int) (DateUtils.parse(date + " 00:00:00").getTime() / 1000);
        int endTime = (int) (DateUtils.parse(date + " 23:59:59").getTime() / 1000);
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("needSnapshot", true);
        // A single request asks for at most 500 records with snapshots, and no further pages are
        // requested here.
        params.put("pageSize", 500);
        IoTRequestBuilder request = new IoTRequestBuilder()
                .setPath("/vision/customer/record/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.3")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(request.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.dTag(TAG, o.toString());
                        CloudVideoList cloudVideoList = new Gson().fromJson(o.toString(), CloudVideoList.class);
                        // The record list is handed over before the empty view is hidden. onError
                        // hides the empty view too, so the view leaves that state on both paths.
                        getView().getCloudVideoListSuccess(cloudVideoList.getRecordFileList());
                        getView().hideEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideEmptyView();
                    }
                });
    }

    /**
     * Fetches a playable URL for one cloud file, showing the transcoding tip before the request is
     * sent. Each reply is checked in doOnNext before it can reach the subscriber, because the file
     * may not be ready yet.
     */
    public void downloadCloudVideo(String iotId, String fileName) {
        getView().showTipsLoading(R.string.tips_transcoding);
        Map params = new HashMap();
        params.put("iotId", iotId);
        params.put("fileName", fileName);
        IoTRequestBuilder request = new IoTRequestBuilder()
                .setPath("/vision/customer/vod/cloudfile/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.0")
                .setAuthType("iotAuth")
                .setParams(params);
        // In doOnNext, a status of 1 shows the transcoding tip again and throws
        // AliyunCloudFileGetException, the exception type handed to ExceptionRetry in retryWhen,
        // so that case is meant to lead to a new request. A status of 2 throws a RuntimeException
        // carrying the transcoding-failed text, which is not that type. Any other status passes
        // the reply on to onSuccess unchanged.
        RxIotApiClient.getInstance()
                .request(request.build())
                .doOnNext(new Consumer<AliyunResult>() {
                    @Override
                    public void accept(AliyunResult aliyunResult) {
                        CloudFileTranscode cloudFileGet = new Gson()
                                .fromJson(aliyunResult.getValue().toString(), CloudFileTranscode.class);
                        if (Objects.equals(cloudFileGet.getStatus(), 1)) {
                            getView().showTipsLoading(R.string.tips_transcoding);
                            throw new AliyunCloudFileGetException();
                        }
                        if (Objects.equals(cloudFileGet.getStatus(), 2)) {
                            throw new RuntimeException(getString(R.string.tips_transcoding_failed));
                        }
                    }
                })
                .retryWhen(new ExceptionRetry(5, 1000, AliyunCloudFileGetException.class))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The value is parsed a second time, here from the subscriber's argument,
                        // and only its url field goes to the view.
                        CloudFileTranscode cloudFileGet = new Gson().fromJson(o.toString(), CloudFileTranscode.class);
                        LogUtils.d(cloudFileGet);
                        getView().getDownloadUrlSuccess(cloudFileGet.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message becomes a failure tip and is also logged.
                        getView().showTipsFail(e.getMessage(), null);
                        LogUtils.e(e.getMessage());
                    }
                });
    }

    /**
     * Asks which days of a month have recordings, sending the month formatted as yyyyMM. The
     * reply's recordFlags string is read below as one character per day.
     */
    public void getMonthRecord(String iotId, Date month, String labelDateFormat) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("month", DateUtils.format(month, "yyyyMM"));
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/monthrecord/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.0.1")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        Map<String, String> recordFlags = JsonUtils.parse(o.toString(), new TypeToken<Map<String, String>>(){});
                        String recordFlag = recordFlags.get("recordFlags");
                        // The result map has exactly one key, the month formatted with
                        // labelDateFormat. Its list holds the 1-based positions of the '1'
                        // characters, so recordFlags "0110" gives [2, 3] and a string of only '0'
                        // gives an empty list.
                        String keyDate = DateUtils.format(month, labelDateFormat);
                        Map<String, List<Integer>> record = new HashMap<>();
                        record.put(keyDate, new ArrayList<>());
                        for (int i = 0; i < recordFlag.length(); i++) {
                            if(recordFlag.charAt(i) == '1') {
                                record.get(keyDate).add(i + 1);
                            }
                        }
                        getView().getMonthRecordSuccess(record);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


}
