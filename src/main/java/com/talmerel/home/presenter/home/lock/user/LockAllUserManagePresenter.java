/*
 * Fetches user lists for one lock device from two services, the staff list and the V2 manager
 * list, each keyed only by device id. getAllUserList passes the manager list to the fragment
 * through getUserListSuccess. Both calls report failure as a short toast of the server message
 * rather than a tip dialog. The presenter keeps no state between calls.
 */
package com.talmerel.home.presenter.home.lock.user;

import com.talmerel.home.fragment.home.lock.user.LockAllUserManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.request.StaffListRequest;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.net.entity.response.StaffResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

/**
 * 全员用户和普通用户列表通用
 */
public class LockAllUserManagePresenter extends GPresenter<LockAllUserManageFragment> {

    /**
     * Builds a staff list request that carries only the device id. Any error appears as a short
     * toast.
     */
    public void getUserList(Long deviceId) {
        StaffListRequest request = new StaffListRequest();
        request.setDeviceId(deviceId);

        BthomeApi.getStaffService().staffList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffResult>>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(List<StaffResult> response) {

                    }
                });
    }

    public void getAllUserList(Long deviceId) {
        ManagerListRequest request  = new ManagerListRequest();
        request.setDeviceId(deviceId);

        // The returned list is passed on as it arrives, so an empty list reaches
        // getUserListSuccess the same way a full one does.
        BthomeApi.getManagerServiceV2().managerList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ManagerResult>>() {
                    @Override
                    protected void onResponse(List<ManagerResult> response) {
                        getView().getUserListSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A toast, unlike a failure tip, needs no dismissal, so the screen stays
                        // where it was and keeps what it already showed.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
