/*
 * Handles two lock settings actions: fetching spyhole details to start binding with the returned
 * id, and saving lock changes on the server. Results go to UserDeviceSetFragment, and messages
 * appear as toasts.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.UserDeviceSetFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockUpdateRequest;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;

public class UserDeviceSetModel extends BaseViewModel<UserDeviceSetFragment> {

    public void getSpyholeDetail(Long id) {
        BthomeApi.getSpyholeService().spyholeDetail(id).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
            @Override
            protected void onResponse(SpyholeDetailResponse value) {
                // The id from the detail response, not the id passed in, is handed to
                // startSpyholeBind.
                getView().startSpyholeBind(value.getId());
            }

            @Override
            protected void onFail(NetException t) {
                // If the detail cannot be loaded, the screen is popped first and the error is
                // toasted.
                getView().popBack();
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    public void lockUpdate(LockUpdateRequest params) {
        BthomeApi.getLockService().lockUpdate(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
            @Override
            protected void onResponse(Void value) {
                // On success the view is told before the toast; on failure only the toast is
                // shown.
                getView().lockUpdateSuccess();
                ToastUtils.showShort(R.string.tips_change_success);
            }

            @Override
            protected void onFail(NetException t) {
                ToastUtils.showShort(t.getMessage());
            }
        });
    }
}
