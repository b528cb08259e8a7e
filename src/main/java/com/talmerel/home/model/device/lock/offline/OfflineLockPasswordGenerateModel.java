/*
 * Fetches the device's existing offline password, or asks the server to generate one, and shows it
 * on the view. Both methods handle the response the same way: only the first list entry's start
 * time, end time and password go to uiShowRandomPassword. A null or empty list changes nothing on
 * screen, and a failure only shows a toast.
 */
package com.talmerel.home.model.device.lock.offline;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockPasswordGenerateFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.request.GetOfflinePasswordRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.talmerel.home.net.entity.response.GetOfflinePasswordResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 离线锁密码生成
 */
public class OfflineLockPasswordGenerateModel extends BaseViewModel<OfflineLockPasswordGenerateFragment> {


    /**
     *  密码列表
     * */
    public void getOfflinePassword(Long deviceId) {
        GetOfflinePasswordRequest offlinePasswordRequest = new GetOfflinePasswordRequest();
        offlinePasswordRequest.setDeviceId(deviceId);
        BthomeApi.getLockService().getOfflinePassword(offlinePasswordRequest).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<GetOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GetOfflinePasswordResult> list) {
                        // CollectionUtils.isNotEmpty is false for both null and empty lists, so
                        // list.get(0) is reached only when an entry exists; any further entries
                        // are ignored.
                        if (CollectionUtils.isNotEmpty(list)) {
                            GetOfflinePasswordResult passwordResult = list.get(0);

                            getView().uiShowRandomPassword(passwordResult.getStartTime(),
                                    passwordResult.getEndTime(),
                                    passwordResult.getPwd());
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * The caller builds the whole request; the response is shown exactly as in getOfflinePassword.
     */
    public void generateOfflinePassword(GenerateOfflinePasswordRequest passwordRequest) {
        BthomeApi.getLockService().generateOfflinePassword(passwordRequest).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<GenerateOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GenerateOfflinePasswordResult> list) {
                        if (CollectionUtils.isNotEmpty(list)) {
                            GenerateOfflinePasswordResult passwordResult = list.get(0);

                            getView().uiShowRandomPassword(passwordResult.getStartTime(),
                                    passwordResult.getEndTime(),
                                    passwordResult.getPwd());
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
