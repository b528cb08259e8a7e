/*
 * Pages through one spyhole's cloud snapshot pictures and keeps the accumulated list for the
 * fragment. getCloudImageList sends an iotAuth request for pictures from a fixed start time to the
 * end of today. It parses the reply as CloudImageList, then either replaces or extends
 * mCloudImageList before passing the list to the fragment and hiding the empty view.
 */
package com.talmerel.home.model.device.spyhole;

import android.annotation.SuppressLint;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CloudImage;
import com.talmerel.home.aliyun.iot.response.CloudImageList;
import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpyholeCloudImageModel extends BaseViewModel<SpyholeCloudImageFragment> {

    /**
     * Shared across pages: page 1 clears it and later pages append to it. The same list instance
     * is passed to the fragment on every success.
     */
    private final List<CloudImage> mCloudImageList = new ArrayList<>();

    @SuppressLint("CheckResult")
    public void getCloudImageList(String iotId, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        // Both times are epoch milliseconds; the end is today's date at 23:59:59, so pictures
        // taken later today are included.
        params.put("startTime", DateUtils.parse("2022-01-01 00:00:00").getTime());
        params.put("endTime", DateUtils.parse(DateUtils.format(new Date(), "yyyy-MM-dd") + " 23:59:59").getTime());
        // pageNum counts from 1 while pageStart counts from 0, so page 2 requests pageStart 1 with
        // 20 pictures per page.
        params.put("pageStart", pageNum - 1);
        params.put("pageSize", 20);
        IoTRequestBuilder requestBuilder = new IoTRequestBuilder()
            .setPath("/vision/customer/picture/querybytime")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("2.1.1")
            .setAuthType("iotAuth")
            .setParams(params);
        RxIotApiClient.getInstance().request(requestBuilder.build())
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new AliyunSubscriber() {
                @Override
                public void onSuccess(Object response) {
                    CloudImageList cloudImageList = new Gson().fromJson(response.toString(), CloudImageList.class);
                    // Clearing happens only inside the success path, so a failed first-page reload
                    // keeps the old list.
                    if (pageNum == 1) {
                        mCloudImageList.clear();
                    }
                    mCloudImageList.addAll(cloudImageList.getPictureList());
                    getView().getCloudImageListSuccess(mCloudImageList);
                    getView().hideEmptyView();
                }

                @Override
                public void onError(Throwable throwable) {
                    // Errors leave the accumulated list untouched and show the error view with the
                    // exception message.
                    getView().showErrorView(throwable.getMessage());
                }
            });
    }
}
