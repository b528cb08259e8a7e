/*
 * Loads one day of alarm events for a device with an IoT API query and passes them to the find-tab
 * fragment. A successful response hides the transfer view and always hands the fragment a list,
 * which is empty when the response has no events. An error shows an empty-type transfer view with
 * the message and stops the fragment's refresh and load-more indicators. init keeps an
 * RxPanelDevice for the given iotId in a field.
 */
package com.talmerel.home.presenter.find;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.fragment.find.TabFindFragment;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class TabFindPresenter extends GPresenter<TabFindFragment> {

    private RxPanelDevice rxPanelDevice;

    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    public void loadAlarmMessage(String iotId, String date, Integer pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        // The date string is joined to fixed times, so the window covers that whole day from
        // 00:00:00 to 23:59:59.
        long time1 = DateUtils.parse(date + " 00:00:00").getTime();
        long time2 = DateUtils.parse(date + " 23:59:59").getTime();
        map.put("beginTime", time1);
        map.put("endTime", time2);
        map.put("eventType", 0);
        // pageNo is sent unchanged, so the caller must pass the index the API expects.
        map.put("pageStart", pageNo);

        LogUtils.dTag(TAG, JsonUtils.toJson(map));

        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/vision/customer/event/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.5")
                .setAuthType("iotAuth")
                .setParams(map);

        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                        getView().getTransferView().hide();
                        CustomerEvent customerEvent = JsonUtils.parse(o.toString(), CustomerEvent.class);
                        LogUtils.dTag(TAG, o.toString());
                        // A null or empty event list becomes a new empty list, so the view is
                        // always given a list.
                        if (CollectionUtils.isNotEmpty(customerEvent.getEventList())) {
                            getView().loadAlarmMessageSuccess(customerEvent.getEventList());
                        } else {
                            getView().loadAlarmMessageSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, e.getMessage());
                        // Both refresh and load-more are finished, because either one could have
                        // started the request.
                        getView().getBinder().srlEvent.finishRefresh();
                        getView().getBinder().srlEvent.finishLoadMore();
                    }
                });
    }
}
