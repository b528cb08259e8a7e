/*
 * Loads the staff list for one lock device and hands the results to the view, hiding the view's
 * transfer view whether the request succeeds or fails.
 */
package com.talmerel.home.presenter.home.lock.user;

import com.talmerel.home.fragment.home.lock.user.LockUserManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.StaffListRequest;
import com.talmerel.home.net.entity.response.StaffResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockUserManagePresenter extends GPresenter<LockUserManageFragment> {
    /**
     * 获取用户列表
     *
     * @param deviceId 门锁设备id
     */
    public void getUserList(Long deviceId){
        StaffListRequest request = new StaffListRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getStaffService().staffList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffResult>>() {
                    @Override
                    protected void onResponse(List<StaffResult> results) {
                        // Results go to the view first, then the transfer view is hidden; on
                        // failure the server message is shown as a short toast and the transfer
                        // view is hidden just the same.
                        getView().getUserListSuccess(results);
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
