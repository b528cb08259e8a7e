/*
 * Queries a camera's alarm events for one calendar day, one page at a time, from the IoT vision
 * event API. The date string is expanded to start and end timestamps from 00:00:00 to 23:59:59,
 * and these join the iotId and pageStart as request parameters. A successful response is parsed
 * into CustomerEvent and passed to the fragment. On error a toast shows the message, and the
 * fragment's refresh layout finishes both refresh and load-more.
 */
package com.talmerel.home.model.device.camera;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.fragment.device.camera.CameraAlarmFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CameraAlarmModel extends BaseViewModel<CameraAlarmFragment> {

    public void loadAlarmMessage(String iotId,String date,Integer pageStart){
        Map map = new HashMap();
        map.put("iotId",iotId);
        // Both bounds are epoch milliseconds from Date.getTime. date must be a day string that
        // DateUtils.parse accepts once a time suffix is appended.
        map.put("beginTime",DateUtils.parse(date+" 00:00:00").getTime());
        map.put("endTime",DateUtils.parse(date+" 23:59:59").getTime());
        // pageStart is passed through as given, because this model keeps no paging state.
        map.put("pageStart",pageStart);
        LogUtils.dTag(TAG, JsonUtils.toJson(map));
        IoTRequestBuilder ioTRequestBuilder = new IoTRequestBuilder();
        ioTRequestBuilder.setPath("/vision/customer/event/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.5")
                .setAuthType("iotAuth")
                .setParams(map)
        ;
        RxIotApiClient.getInstance()
                .request(ioTRequestBuilder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object object) {
                        // The transfer indicator is hidden on the success path and on the error
                        // path alike.
                        getView().getTransfer().hide();
                        getView().loadAlarmMessageSuccess(JsonUtils.parse(object.toString(),CustomerEvent.class));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        // The error path finishes both refresh and load-more, because this method
                        // serves both actions and cannot tell which one started it.
                        getView().getBind().srlAlarm.finishRefresh();
                        getView().getBind().srlAlarm.finishLoadMore();
                        getView().getTransfer().hide();

                    }
                });

    }

}
