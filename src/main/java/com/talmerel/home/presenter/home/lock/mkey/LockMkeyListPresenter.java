/*
 * Loads the keys for one device. getMkeyList puts the fragment's transfer view into its loading
 * state, then requests the key list in the DEVICE_KEY scene for that device. It hands the returned
 * list to the fragment. The transfer view is hidden on both success and failure, and the failure
 * path also toasts the exception message.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import com.talmerel.home.enums.MkeySceneEnum;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;

public class LockMkeyListPresenter extends GPresenter<LockMkeyListFragment> {

    public void getMkeyList(Long deviceId) {
        getView().getTransferView().show(TransferView.TYPE_LOADING);
        MkeyListRequest request = new MkeyListRequest();
        // The scene value limits the list to device keys. Together with the device id, it selects
        // the keys of this one device.
        request.setScene(MkeySceneEnum.DEVICE_KEY.getValue());
        request.setDeviceId(deviceId);
        BthomeApi.getMkeyService().mkeyList(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<MkeyResult>>() {
                    @Override
                    protected void onResponse(List<MkeyResult> list) {
                        // The list is passed to the fragment before the loading view is hidden, so
                        // the data is in place when the view disappears.
                        getView().getMkeyListSuccess(list);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The loading view is hidden after a failure too, so it never stays on
                        // screen once the call ends.
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }
}
