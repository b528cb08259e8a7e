/*
 * Sends a prepared staff-add request to the server and reports the outcome to UserAddFragment with
 * a tip.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.UserAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.net.entity.response.StaffAddResult;

public class UserAddModel extends BaseViewModel<UserAddFragment> {
    public void addUser(StaffAddRequest params) {
        // No loading tip is shown here, and the request is sent as given.
        BthomeApi.getStaffService().staffAdd(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<StaffAddResult>() {
            @Override
            protected void onResponse(StaffAddResult value) {
                getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // addUserSuccess runs only after the success tip is dismissed.
                        getView().addUserSuccess();
                    }
                });
            }

            @Override
            protected void onFail(NetException t) {
                // On failure the server message is shown and the view is not told of success.
                getView().showTipsFail(t.getMessage(), null);
            }
        });
    }
}
