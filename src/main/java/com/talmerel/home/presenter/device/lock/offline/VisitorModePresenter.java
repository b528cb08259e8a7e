/*
 * Generates an offline lock password for visitor mode using a request the caller builds. On
 * success, the first returned entry's start time, end time and password are shown through
 * uiShowRandomPassword. A failure produces only a short toast with the exception message.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.VisitorModeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class VisitorModePresenter extends GPresenter<VisitorModeFragment> {
    public void generateOfflinePassword(GenerateOfflinePasswordRequest request) {
        BthomeApi.getLockService()
                .generateOfflinePassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<GenerateOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GenerateOfflinePasswordResult> data) {
                        // A null or empty result skips the view update entirely, and the user sees
                        // no message.
                        if (CollectionUtils.isNotEmpty(data)) {
                            // Entries after the first are ignored; only index 0 reaches the
                            // fragment.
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
