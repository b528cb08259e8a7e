/*
 * Presenter for browsing camera recordings: it queries the device's card recordings one hour at a
 * time, queries cloud recordings for a whole day through the IoT API client, and checks storage
 * status. init must run before queryRecordList or checkSDCardStatus, while getCloudVideoList works
 * without it. Hourly device results are cached in alarmDayMap and served without a request when
 * the same hour is asked for again.
 */
package com.talmerel.home.presenter.device.camera;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CloudVideoList;
import com.talmerel.home.aliyun.iot.response.SDRecordFile;
import com.talmerel.home.aliyun.iot.response.SDRecordList;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.QueryRecordListArgs;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.CameraSDRecordFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class CameraSDRecordModel extends GPresenter<CameraSDRecordFragment> {
    /**
     * Cache of device recording lists keyed by the hour string "yyyy-MM-dd HH". It is only added
     * to, never cleared, for the presenter's lifetime.
     */
    private final Map<String, List<SDRecordFile>> alarmDayMap = new HashMap<>();
    private RxPanelDevice rxPanelDevice;

    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    public void queryRecordList(Date date) {
        // The key drops minutes, so any time in an hour maps to the same key. A time of 14:37
        // gives a key ending in " 14" and a query window from 14:00:00 to 15:00:00.
        String day = DateUtils.format(date, "yyyy-MM-dd HH");
        if (alarmDayMap.containsKey(day)) {
            // A cache hit returns immediately, without a loading tip or a device call.
            getView().queryRecordListSuccess(alarmDayMap.get(day));
            return;
        }
        String day2 = DateUtils.format(DateUtils.plusHours(date,1), "yyyy-MM-dd HH");
        getView().showTipsLoading(R.string.tips_loading);
        QueryRecordListArgs queryRecordListArgs = new QueryRecordListArgs();
        // Both bounds are whole-hour instants converted from milliseconds to seconds by dividing
        // by 1000.
        queryRecordListArgs.setBeginTime(DateUtils.parse(day+":00:00").getTime()/1000);
        queryRecordListArgs.setEndTime(DateUtils.parse(day2+":00:00").getTime()/1000);
        queryRecordListArgs.setType(99);
        // At most 128 records are requested for the hour.
        queryRecordListArgs.setQuerySize(128);
        rxPanelDevice.invokeService("QueryRecordList", queryRecordListArgs)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().hideTips();
                        SDRecordList sdRecordList = JsonUtils.parse(data.toString(), SDRecordList.class);
                        LogUtils.dTag(GPresenter.TAG,data.toString());
                        // Empty results are sent to the view as a fresh empty list and are not
                        // cached, so an empty hour is queried again on its next request.
                        if (CollectionUtils.isNotEmpty(sdRecordList.getData().getRecordList())) {
                            getView().queryRecordListSuccess(sdRecordList.getData().getRecordList());
                            // The current hour is not cached because it can still gain recordings.
                            // Past hours are cached after their first non-empty result.
                            if (!StringUtils.equals(day, DateUtils.format(new Date(), "yyyy-MM-dd HH"))) {
                                alarmDayMap.put(day, sdRecordList.getData().getRecordList());
                            }
                        } else {
                            getView().queryRecordListSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideTips();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void getCloudVideoList(String iotId, Date date) {
        String day = DateUtils.format(date, "yyyy-MM-dd");
        Map<String, Object> param = new HashMap<>();
        param.put("iotId", iotId);
        // The window covers the whole day, 00:00:00 to 23:59:59, as epoch seconds narrowed to int.
        param.put("beginTime", (int) (DateUtils.parse(day+" 00:00:00").getTime() / 1000));
        param.put("endTime", (int) (DateUtils.parse(day+" 23:59:59").getTime() / 1000));
        param.put("needSnapshot", true);
        // Up to 500 records are requested per day, with snapshots included.
        param.put("pageSize", 500);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/record/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.3")
                .setAuthType("iotAuth")
                .setParams(param);

        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.dTag(GPresenter.TAG, data.toString());
                        CloudVideoList cloudVideoList = new Gson().fromJson(data.toString(), CloudVideoList.class);
                        getView().getCloudVideoListSuccess(cloudVideoList.getRecordFileList());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void checkSDCardStatus() {
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // Any status other than NORMAL, including an unparsed value, shows the
                        // bad-or-missing-card failure tip. A normal card produces no UI change.
                        StorageStatusEnum parse = StorageStatusEnum.parse(PanelDeviceDataUtils.getInt(data, "StorageStatus"));
                        if (parse != StorageStatusEnum.NORMAL) {
                            getView().showTipsFail(R.string.tips_bad_or_no_sd_card, null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}
