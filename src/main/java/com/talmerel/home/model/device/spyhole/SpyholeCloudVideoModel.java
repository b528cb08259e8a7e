/*
 * Sends iotAuth requests to the IoT API client about one spyhole's cloud recordings and passes the
 * results to SpyholeCloudVideoFragment. Each method builds a parameter map and wraps it in an
 * IoTRequestBuilder with its own path and API version. It then subscribes through the model's
 * compose and lifecycle helpers. getMonthRecord marks which days of a month have recordings,
 * getCloudVideoList lists one day's recordings, and downloadCloudVideo polls until a file is
 * transcoded and then returns its URL. getCloudStoragePackage logs its response and shows errors
 * as a toast. The methods share no fields, so they can be called in any order.
 */
package com.talmerel.home.model.device.spyhole;

import android.annotation.SuppressLint;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunCloudFileGetException;
import com.talmerel.home.aliyun.AliyunResult;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.ExceptionRetry;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CloudFileTranscode;
import com.talmerel.home.aliyun.iot.response.CloudVideoList;
import com.talmerel.home.fragment.device.spyhole.SpyholeCloudVideoFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SpyholeCloudVideoModel extends BaseViewModel<SpyholeCloudVideoFragment> {

    @SuppressLint("CheckResult")
    public void getCloudStoragePackage(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
            .setPath("/vision/customer/cloudstorage/presented/consume")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("2.1.5")
            .setAuthType("iotAuth")
            .setParams(params);

        RxIotApiClient.getInstance().request(requestBuilder.build())
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new AliyunSubscriber() {
                @Override
                public void onSuccess(Object response) {
                    // The response is logged as text and not parsed, so nothing reaches the
                    // fragment from this request.
                    LogUtils.dTag(TAG, response.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                }
            });
    }

    @SuppressLint("CheckResult")
    public void getCloudVideoList(String iotId, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        // Begin and end are the given date string followed by 00:00:00 and 23:59:59. Each is
        // converted from milliseconds to whole epoch seconds and cast to int, unlike the
        // millisecond times used for pictures.
        params.put("beginTime", (int) (DateUtils.parse(date + " 00:00:00").getTime() / 1000));
        params.put("endTime", (int) (DateUtils.parse(date + " 23:59:59").getTime() / 1000));
        params.put("needSnapshot", true);
        // Up to 500 records are requested in a single page, and no further pages are fetched.
        params.put("pageSize", 500);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
            .setPath("/vision/customer/record/query")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("2.1.3")
            .setAuthType("iotAuth")
            .setParams(params);

        RxIotApiClient.getInstance().request(requestBuilder.build())
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new AliyunSubscriber() {
                @Override
                public void onSuccess(Object response) {
                    LogUtils.dTag(TAG, response.toString());
                    CloudVideoList spyholeCloudVideoList = new Gson().fromJson(response.toString(), CloudVideoList.class);
                    // The record file list is handed over as parsed; on error a toast is shown
                    // instead, and both paths hide the empty view.
                    getView().getCloudVideoListSuccess(spyholeCloudVideoList.getRecordFileList());
                    getView().hideEmptyView();
                }

                @Override
                public void onError(Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                    getView().hideEmptyView();
                }
            });
    }

    @SuppressLint("CheckResult")
    public void downloadCloudVideo(String iotId, String path) {
        // The transcoding tip appears before the first request, and doOnNext shows it again on
        // each poll that returns status 1.
        getView().showTipsLoading(R.string.tips_transcoding);
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("fileName", path);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
            .setPath("/vision/customer/vod/cloudfile/get")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("2.1.0")
            .setAuthType("iotAuth")
            .setParams(params);

        RxIotApiClient.getInstance().request(requestBuilder.build())
            .doOnNext(new Consumer<AliyunResult>() {
                @Override
                public void accept(AliyunResult response) {
                    CloudFileTranscode entity = new Gson()
                        .fromJson(response.getValue().toString(), CloudFileTranscode.class);
                    if (Objects.equals(entity.getStatus(), 1)) {
                        getView().showTipsLoading(R.string.tips_transcoding);
                        throw new AliyunCloudFileGetException();
                    } else if (Objects.equals(entity.getStatus(), 2)) {
                        throw new RuntimeException(getString(R.string.tips_transcoding_failed));
                    }
                }
            })
            .retryWhen(new ExceptionRetry(5, 1000, AliyunCloudFileGetException.class))
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new AliyunSubscriber() {
                @Override
                public void onSuccess(Object response) {
                    CloudFileTranscode entity = new Gson().fromJson(response.toString(), CloudFileTranscode.class);
                    // The URL parsed from the passing response goes to the fragment; an error
                    // becomes a failure tip showing its message.
                    getView().getDownloadUrlSuccess(entity.getUrl());
                }

                @Override
                public void onError(Throwable throwable) {
                    getView().showTipsFail(throwable.getMessage(), null);
                }
            });
    }

    public void getMonthRecord(String iotId, Date currentDate, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId); //设备编号
        params.put("month", DateUtils.format(currentDate, "yyyyMM")); //查询月份，格式为yyyyMM
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
            .setPath("/vision/customer/monthrecord/query")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("2.0.1")
            .setAuthType("iotAuth")
            .setParams(params);
        RxIotApiClient.getInstance().request(requestBuilder.build())
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new AliyunSubscriber() {
                @Override
                public void onSuccess(Object response) {
                    // recordFlags has one character per day, and index i stands for day i + 1, so
                    // "0110" gives days 2 and 3.
                    String recordFlags = JsonUtils.parse(response.toString(), new TypeToken<Map<String, String>>() {
                    }).get("recordFlags");
                    // The day list is keyed by currentDate formatted with the caller's key
                    // pattern, which gives a map with a single entry.
                    String dayStr = DateUtils.format(currentDate, key);
                    Map<String, List<Integer>> data = new HashMap<>();
                    data.put(dayStr, new ArrayList<>());
                    for (int i = 0; i < recordFlags.length(); i++) {
                        if (recordFlags.charAt(i) == '1') {
                            data.get(dayStr).add(i + 1);
                        }
                    }
                    getView().getMonthRecordSuccess(data);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Errors show only a toast, so the fragment receives no month data.
                    ToastUtils.showShort(throwable.getMessage());
                }
            });
    }
}
