/*
 * Fetches the same DEVICE_KEY-scene key list for one device and gives it to the manage fragment.
 * The fragment's transfer view is hidden on success and on failure, but this presenter never shows
 * it, so any loading state is the caller's to show before calling. Failures also toast the
 * exception message.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import com.talmerel.home.enums.MkeySceneEnum;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockMkeyManagePresenter extends GPresenter<LockMkeyManageFragment> {

    public void getMkeyList(Long deviceId) {
        MkeyListRequest request = new MkeyListRequest();
        // This uses the same scene and device id as the list presenter's request, so both screens
        // ask for the same set of keys.
        request.setScene(MkeySceneEnum.DEVICE_KEY.getValue());
        request.setDeviceId(deviceId);
        BthomeApi.getMkeyService().mkeyList(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<MkeyResult>>() {
                    @Override
                    protected void onResponse(List<MkeyResult> list) {
                        // The list reaches the fragment before the transfer view is hidden.
                        getView().getMkeyListSuccess(list);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failure toasts the message and still hides the transfer view.
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }
}
