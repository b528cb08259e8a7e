/*
 * Looks up an activation code for a lock and routes the view to the screen that matches the lock's
 * state. The call goes through the lock service, and a loading tip stays up while it is in flight.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.LockAddWayFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GetActiveCodeRequest;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;

public class LockAddWayModel extends BaseViewModel<LockAddWayFragment> {
    /**
     * Wraps the raw code data in a GetActiveCodeRequest. The subscription is tied to the view's
     * lifecycle through getCompose and getRxLife.
     */
    public void getActiveCode(String codeData) {
        GetActiveCodeRequest request = new GetActiveCodeRequest();
        request.setCodeData(codeData);
        BthomeApi.getLockService().getActiveCode(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<GetActiveCodeResult>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.waiting);
                    }

                    @Override
                    protected void onResponse(GetActiveCodeResult result) {
                        getView().hideTips();
                        // Binding is checked before activation, so an already bound lock always
                        // shows the bound message, whatever its activation flag says. Otherwise an
                        // activated lock goes to the bind screen and any other lock goes to the
                        // activation screen.
                        if (result.getIsBinded()) {
                            getView().uiLockIsBinded();
                        } else if (result.getIsActived()) {
                            getView().uiStartOfflineLockBindFragment(result);
                        } else {
                            getView().uiStartOfflineLockActiveFragment(result);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The server's error text is shown in the failure tip, which replaces the
                        // loading tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
