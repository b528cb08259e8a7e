/*
 * Reports the push client id to the server along with the device brand, the model, the Android
 * release and a fixed platform string. update is static and has no view, so the request uses
 * XApi.getScheduler() instead of a presenter lifecycle. Its outcome is only logged.
 */
package com.talmerel.home.service.gt;

import android.os.Build;

import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.UploadMobileInfoRequest;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.net.base.XApi;

/**
 * 推送 ClientId 获取
 */
public class GetuiClientId {

    private static final String M_TAG = "GetuiClientId";

    /**
     * 更新
     *
     * @param clientId 设备的CID唯一标识
     */
    public static void update(String clientId) {
        // 更新
        LogUtils.dTag(M_TAG, "UpdateCid -> clientId = " + clientId);
        UploadMobileInfoRequest request = new UploadMobileInfoRequest();
        request.setBrand(Build.BRAND);
        request.setModel(Build.MODEL);
        // The system field is "Android " plus the release; for example, a Build.VERSION.RELEASE of
        // "13" gives "Android 13".
        request.setSystem("Android " + Build.VERSION.RELEASE);
        request.setPlatform("android");
        request.setCid(clientId);
        BthomeApi.getUserService().uploadMobileInfo(request)
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        LogUtils.dTag(M_TAG, "上传手机信息成功");
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // Failures are only logged, and nothing here retries the upload.
                        LogUtils.dTag(M_TAG, ex.getMessage());
                    }
                });
    }
}
