/*
 * Loads and updates a single lock manager, and fetches the lock's spyhole configuration for the
 * edit screen. Updates follow a pattern of a loading tip, then a success tip whose dismissal
 * triggers the callback. The load uses the layout-level loading indicator instead of tips.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.ManagerEditFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.ManagerInfoRequest;
import com.talmerel.home.net.entity.request.ManagerUpdateRequest;
import com.talmerel.home.net.entity.response.ManagerInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

public class ManagerEditModel extends BaseViewModel<ManagerEditFragment> {

    /**
     * The view's editManagerSuccess runs only after the success tip is dismissed, not as soon as
     * the response arrives.
     */
    public void editManager(ManagerUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getManagerService().managerUpdate(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().editManagerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The server message replaces the changing tip; the view gets no separate
                        // failure callback.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Hands the result to the view before hiding the layout loading, so the screen is filled when
     * the loading state clears.
     */
    public void getManager(ManagerInfoRequest request) {
        BthomeApi.getManagerService().managerInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<ManagerInfoResult>() {
                    @Override
                    protected void onResponse(ManagerInfoResult result) {
                        getView().getManagerSuccess(result);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // On failure the layout loading is still hidden, so the screen does not
                        // stay in its loading state; the error only shows as a toast.
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * Works the same way as in ManagerAddModel: only a configured value of exactly 1 means true,
     * and failures leave the view unchanged.
     */
    public void getLockSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService().spyholeDetail(deviceId).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        getView().setSpyholeConfigured(Objects.equals(response.getConfigured(), 1));
                    }

                    @Override
                    protected void onFail(NetException e) {

                    }
                });
    }
}
