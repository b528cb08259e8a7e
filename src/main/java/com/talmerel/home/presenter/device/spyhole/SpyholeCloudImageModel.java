/*
 * Pages through a device's cloud pictures with an IoT API query over a fixed time window. Each
 * page is added to mCloudImageList, and the whole list is passed to the fragment. Requesting page
 * 1 clears the list first, so a refresh replaces the earlier pages instead of adding to them.
 */
package com.talmerel.home.presenter.device.spyhole;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CloudImage;
import com.talmerel.home.aliyun.iot.response.CloudImageList;
import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageFragment;
import com.google.gson.Gson;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpyholeCloudImageModel extends GPresenter<SpyholeCloudImageFragment> {

    /**
     * Holds every page loaded since the last page-1 request; the view gets this same list instance
     * each time.
     */
    private final List<CloudImage> mCloudImageList = new ArrayList<>();

    public void getCloudImageList(String iotId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        // The window runs from a fixed start to 23:59:59 today, so pictures taken today are
        // included.
        long time1 = DateUtils.parse("2022-01-01 00:00:00").getTime();
        long time2 = DateUtils.parse(DateUtils.format(new Date(), "yyyy-MM-dd") + " 23:59:59").getTime();
        map.put("startTime", time1);
        map.put("endTime", time2);
        // Pages are 1-based here but 0-based in the request, so page 1 becomes pageStart 0 and
        // page 3 becomes pageStart 2, at 20 pictures per page.
        map.put("pageStart", page - 1);
        map.put("pageSize", 20);

        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/vision/customer/picture/querybytime")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("2.1.1")
                .setAuthType("iotAuth")
                .setParams(map);

        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                        CloudImageList cloudImageList = new Gson().fromJson(o.toString(), CloudImageList.class);
                        // Clears only on the first page, so later pages are added after the ones
                        // already held.
                        if (page == 1) {
                            mCloudImageList.clear();
                        }

                        mCloudImageList.addAll(cloudImageList.getPictureList());

                        // Passes the whole list collected so far, not just the page that was just
                        // loaded.
                        getView().getCloudImageListSuccess(mCloudImageList);
                        getView().hideEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showErrorView(e.getMessage());
                    }
                });

    }
}
