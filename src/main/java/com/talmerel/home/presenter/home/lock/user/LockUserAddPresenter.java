/*
 * Submits a new staff user for a lock and reports the result through the fragment's tip dialogs.
 * On success a success tip appears, and addUserSuccess is called only when that tip is dismissed.
 * On failure the server message appears in a failure tip that has no dismiss action.
 */
package com.talmerel.home.presenter.home.lock.user;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.user.LockUserAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.net.entity.response.StaffAddResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockUserAddPresenter extends GPresenter<LockUserAddFragment> {

    public void addUser(StaffAddRequest request) {
        BthomeApi.getStaffService().staffAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<StaffAddResult>() {
                    @Override
                    protected void onResponse(StaffAddResult response) {
                        // Putting addUserSuccess in the dismiss listener stops the fragment from
                        // moving on while the confirmation is still showing.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addUserSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // With a null listener, dismissing the failure tip does nothing more, so
                        // the user stays on the form and can try again.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
