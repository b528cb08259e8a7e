/*
 * Adds a lock manager and reports the outcome through the view's tip dialogs. It also fetches
 * whether the lock's spyhole is configured, so the add form can adapt.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.ManagerAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.response.ManagerAddResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;

import java.util.Objects;

public class ManagerAddModel extends BaseViewModel<ManagerAddFragment> {
    /**
     * Shows a waiting tip, sends the request, and on success shows a success tip.
     * addManagerSuccess runs only when that tip is dismissed, so the view acts after the user has
     * seen the message.
     */
    public void addManager(ManagerAddRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getManagerService().managerAdd(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<ManagerAddResult>() {
                    @Override
                    protected void onResponse(ManagerAddResult result) {
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addManagerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The server message replaces the waiting tip, and no extra action is
                        // attached to its dismissal.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * The spyhole counts as configured only when the server returns exactly 1. A null value or any
     * other value gives false.
     */
    public void getLockSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService().spyholeDetail(deviceId).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        getView().setSpyholeConfigured(Objects.equals(response.getConfigured(), 1));
                    }

                    // Failures are ignored here, so the view keeps whatever spyhole state it
                    // already had.
                    @Override
                    protected void onFail(NetException e) {

                    }
                });
    }
}
