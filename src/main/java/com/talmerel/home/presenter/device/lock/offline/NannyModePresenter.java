/*
 * Generates an offline lock password for nanny mode from a request the caller builds. The first
 * entry of the returned list supplies the start time, end time and password that the fragment
 * shows through uiShowRandomPassword. A failed call only shows the exception message in a short
 * toast.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.NannyModeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class NannyModePresenter extends GPresenter<NannyModeFragment> {
    public void generateOfflinePassword(GenerateOfflinePasswordRequest request) {
        BthomeApi.getLockService()
                .generateOfflinePassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<GenerateOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GenerateOfflinePasswordResult> data) {
                        // When the list is null or empty, nothing reaches the view and no error is
                        // shown.
                        if (CollectionUtils.isNotEmpty(data)) {
                            // Later entries in the list are dropped; only index 0 is displayed.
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
