/*
 * Presenter for the manager list screen. getUserList loads the managers of a device and hands them
 * to the view. deleteManager removes one manager, showing a loading tip and then a success or
 * failure tip. Both calls pass through getCompose() and getRxLife(). The list load hides the
 * view's transfer view on success and on failure, while a delete reports back to the view only
 * after its success tip is dismissed.
 */
package com.talmerel.home.presenter.home.lock.subadmin;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.ManagerDeleteRequest;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockSubadminListPresenter extends GPresenter<LockSubadminListFragment> {
    public void getUserList(Long deviceId) {
        ManagerListRequest request = new ManagerListRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getManagerService().managerList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ManagerResult>>() {
                    @Override
                    protected void onResponse(List<ManagerResult> list) {
                        getView().getUserListSuccess(list);
                        // The list is delivered before the transfer view is hidden; onFail hides
                        // it too, so it does not stay up whichever way the request ends.
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed load shows only a toast with the error message, and the list
                        // keeps its previous content.
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }


    public void deleteManager(int userId) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        ManagerDeleteRequest request = new ManagerDeleteRequest();
        // The device id comes from the view when the delete starts, and the caller passes only the
        // user id.
        request.setDeviceId(getView().getDeviceId());
        request.setUserId(userId);
        BthomeApi.getManagerService().managerDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The view's follow-up waits until the user dismisses the success
                                // tip.
                                getView().deleteManagerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
