/*
 * Lists and deletes the managers of one lock, taking the device id from the view for both
 * requests. The list load ends the layout loading whether it succeeds or fails. A delete shows a
 * deleting tip, then a success tip whose dismissal lets the view react, or a failure tip carrying
 * the server message.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.ManagerFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.ManagerDeleteRequest;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ManagerModel extends BaseViewModel<ManagerFragment> {

    public void getManagerList() {
        ManagerListRequest request = new ManagerListRequest();
        // The device id is read from the view each time a request is built, so it reflects the
        // view's current value when the call is made.
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getManagerService().managerList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<ManagerResult>>() {
                    @Override
                    protected void onResponse(List<ManagerResult> result) {
                        // The list goes to the view before the layout loading is hidden, so the
                        // cleared loading state reveals the filled list.
                        getView().getManagerListSuccess(result);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A failed load shows only a toast and still hides the layout loading,
                        // which leaves the list as it was.
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * Identifies the manager by userId within the view's current device. The request pairs the
     * two.
     */
    public void deleteManager(int userId) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        ManagerDeleteRequest request = new ManagerDeleteRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setUserId(userId);
        BthomeApi.getManagerService().managerDelete(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        // deleteManagerSuccess runs only after the success tip is dismissed, so
                        // any refresh or removal in the view waits for the user.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        getView().deleteManagerSuccess();
                                    }
                                });
                    }

                    @Override
                    protected void onFail(NetException e) {

                        // The server message replaces the deleting tip; the view gets no separate
                        // failure callback.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
