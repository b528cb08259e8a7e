/*
 * Gets passwords for the offline lock password screen in three ways. It can read the existing
 * offline password for a device id, generate a new one from a request the caller builds, or read
 * the lock's admin password from the v2 lock service. The first two show the first list entry's
 * start time, end time and password through the same view method. The admin password is handed to
 * setPassword.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.OfflineLockPasswordGenerateFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.request.GetOfflinePasswordRequest;
import com.talmerel.home.net.entity.request.OfflineLockAdminPwdGetRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.talmerel.home.net.entity.response.GetOfflinePasswordResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class OfflineLockPasswordGenerateModel extends GPresenter<OfflineLockPasswordGenerateFragment> {

    /**
     * 获取离线密码
     */
    public void getOfflinePassword(Long deviceId) {
        GetOfflinePasswordRequest getOfflinePasswordRequest = new GetOfflinePasswordRequest();
        getOfflinePasswordRequest.setDeviceId(deviceId);
        BthomeApi.getLockService().getOfflinePassword(getOfflinePasswordRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<GetOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GetOfflinePasswordResult> resultBean) {
                        // A null or empty result leaves the view unchanged. Otherwise only the
                        // first entry is shown and the rest are dropped.
                        if(CollectionUtils.isNotEmpty(resultBean)){
                            GetOfflinePasswordResult passwordResult = resultBean.get(0);
                            getView().uiShowRandomPassword(passwordResult.getStartTime(), passwordResult.getEndTime(), passwordResult.getPwd());
                        }

                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    /**
     * 生成离线密码
     */
    public void generateOfflinePassword(GenerateOfflinePasswordRequest generateOfflinePasswordRequest) {
        // The caller builds the whole request; this method sets nothing on it and passes it
        // through.
        BthomeApi.getLockService().generateOfflinePassword(generateOfflinePasswordRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<GenerateOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GenerateOfflinePasswordResult> resultBean) {
                        // Same empty-list rule and first-entry choice as getOfflinePassword, so
                        // both paths feed the view in the same format.
                        if(CollectionUtils.isNotEmpty(resultBean)){
                            GenerateOfflinePasswordResult passwordResult = resultBean.get(0);
                            getView().uiShowRandomPassword(passwordResult.getStartTime(), passwordResult.getEndTime(), passwordResult.getPwd());
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    /**
     * Reads the admin password stored for the given device through the v2 lock service, unlike the
     * two calls above.
     */
    public void getOfflineAdminPassword(Long deviceId) {
        OfflineLockAdminPwdGetRequest request = new OfflineLockAdminPwdGetRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getLockServiceV2().getOfflineLockAdminPassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        // The string from the server is passed to the view as-is.
                        getView().setPassword(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {

                    }
                });
    }
}
