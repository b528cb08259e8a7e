/*
 * Generates an offline lock password for manager mode and shows it on the fragment. The request is
 * built by the caller and sent unchanged to the lock service. On success, the start time, end time
 * and password of the first returned entry go to uiShowRandomPassword. On failure, a short toast
 * shows the exception message.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.ManagerModeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class ManagerModePresenter extends GPresenter<ManagerModeFragment> {
    public void generateOfflinePassword(GenerateOfflinePasswordRequest request) {
        BthomeApi.getLockService()
                .generateOfflinePassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<GenerateOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GenerateOfflinePasswordResult> data) {
                        // A null or empty list skips the view call, so the screen keeps what it
                        // showed and no message appears.
                        if (CollectionUtils.isNotEmpty(data)) {
                            // Only the first entry is used; any further entries the server returns
                            // are ignored.
                            GenerateOfflinePasswordResult resultBean = data.get(0);
                            getView().uiShowRandomPassword(resultBean.getStartTime(), resultBean.getEndTime(), resultBean.getPwd());
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }
}
