/*
 * Loads every manager-level user of one lock for the family member list and passes the list to the
 * fragment. Both success and failure hide the fragment's transfer view, so it closes whatever the
 * outcome. A failure is shown as a short toast of the server message.
 */
package com.talmerel.home.presenter.home.lock.user;

import com.talmerel.home.fragment.home.lock.user.LockFamilyMemberListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockFamilyMemberListPresenter extends GPresenter<LockFamilyMemberListFragment> {

    public void getAllUserList(Long deviceId) {
        ManagerListRequest request  = new ManagerListRequest();
        request.setDeviceId(deviceId);

        BthomeApi.getManagerServiceV2().managerList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ManagerResult>>() {
                    @Override
                    protected void onResponse(List<ManagerResult> response) {
                        // The list is handed over before the transfer view is hidden, so the
                        // fragment already has its data when that view closes. An empty list is
                        // passed in the same way.
                        getView().getAllUserListSuccess(response);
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
