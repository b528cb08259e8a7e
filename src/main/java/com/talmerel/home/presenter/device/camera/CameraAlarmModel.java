/*
 * Queries one day of camera alarm events through the Aliyun IoT API path
 * /vision/customer/event/query. The day string is turned into begin and end epoch milliseconds and
 * sent with the iotId, event type and page start. The JSON reply is parsed into a CustomerEvent
 * for the view. On error the view's refresh layout is released and its transfer view shows the
 * empty state.
 */
package com.talmerel.home.presenter.device.camera;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.fragment.device.camera.CameraAlarmFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class CameraAlarmModel extends GPresenter<CameraAlarmFragment> {

    /**
     * pageStart is forwarded unchanged, so paging is driven entirely by the caller.
     */
    public void loadAlarmMessage(String iotId, String date, Integer eventType, Integer pageStart) {
        final Map<String, Object> maps = new HashMap<>();
        maps.put("iotId", iotId);
        // The day bounds come from appending 00:00:00 and 23:59:59 to the date string and taking
        // getTime() in milliseconds. This requires the date string to be in the form
        // DateUtils.parse expects.
        maps.put("beginTime", DateUtils.parse(date + " 00:00:00").getTime());
        maps.put("endTime", DateUtils.parse(date + " 23:59:59").getTime());
        // HashMap accepts null values, so a null eventType or pageStart is placed in the map as
        // null.
        maps.put("eventType", eventType);
        maps.put("pageStart", pageStart);

        LogUtils.dTag(TAG, JsonUtils.toJson(maps));

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/event/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.5")
                .setAuthType("iotAuth")
                .setParams(maps);
        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().loadAlarmMessageSuccess(JsonUtils.parse(data.toString(), CustomerEvent.class));
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The error is shown both as a short toast and as the empty-state message.
                        ToastUtils.showShort(error.getMessage());
                        // Both finishRefresh and finishLoadMore are called because the failed load
                        // may have come from either a pull-to-refresh or a load-more.
                        getView().getBinder().srlAlarm.finishRefresh();
                        getView().getBinder().srlAlarm.finishLoadMore();

                        getView().getBinder().transferView.show(TransferView.TYPE_EMPTY,error.getMessage());
                    }
                });
    }
}
