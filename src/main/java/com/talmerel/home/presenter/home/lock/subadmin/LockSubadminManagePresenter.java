/*
 * Presenter for the manager management screen, with a single call, getUserList. It fetches a
 * device's managers through getCompose() and getRxLife() and passes the list to the view. The
 * view's transfer view is hidden whether the request succeeds or fails, and a failure also shows
 * the error message in a short toast.
 */
package com.talmerel.home.presenter.home.lock.subadmin;

import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockSubadminManagePresenter extends GPresenter<LockSubadminManageFragment> {
    public void getUserList(Long deviceId) {
        ManagerListRequest request = new ManagerListRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getManagerService().managerList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ManagerResult>>() {
                    @Override
                    protected void onResponse(List<ManagerResult> list) {
                        // The list is handed over before the transfer view is hidden, so the
                        // content is in place when the indicator goes.
                        getView().getUserListSuccess(list);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }
}
