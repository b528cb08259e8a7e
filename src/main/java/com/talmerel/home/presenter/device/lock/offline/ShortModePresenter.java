/*
 * Generates offline passwords for short mode from a request the caller builds. Unlike the other
 * mode presenters, it hands the whole non-empty result list to the fragment rather than only the
 * first entry's fields. A failure only shows the exception message in a short toast.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.ShortModeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class ShortModePresenter extends GPresenter<ShortModeFragment> {
    public void generateOfflinePassword(GenerateOfflinePasswordRequest request) {
        BthomeApi.getLockService()
                .generateOfflinePassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<GenerateOfflinePasswordResult>>() {
                    @Override
                    protected void onResponse(List<GenerateOfflinePasswordResult> data) {
                        // A null or empty list skips the view call, so the fragment is never
                        // handed an empty list.
                        if (CollectionUtils.isNotEmpty(data)) {
                            getView().uiShowRandomPassword(data);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }
}
