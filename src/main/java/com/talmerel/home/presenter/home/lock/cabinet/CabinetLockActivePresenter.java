/*
 * Sends two cabinet lock requests for the activation screen and forwards each outcome to the
 * CabinetLockActiveFragment view. uploadLockBindInfo posts the bind data, stores the returned
 * device id on the view and then reports activation success or the failure message.
 * cabinetLockConfig sends configuration and ends the view's LED step whether the request succeeds
 * or fails, adding a success tip only on success.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockActiveFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CabinetLockConfigRequest;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * 机箱门锁激活Presenter
 *
 */
public class CabinetLockActivePresenter extends GPresenter<CabinetLockActiveFragment> {

    /**
     * 锁信息上传
     */
    public void uploadLockBindInfo(LockBindRequest request) {
        BthomeApi.getLockService()
                .lockBind(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockBindResult>() {
                    @Override
                    protected void onResponse(LockBindResult response) {
                        // The device id is handed to the view before activateSuccess runs, so the
                        // success handler can already read it.
                        getView().setDeviceId(response.getDeviceId());
                        getView().activateSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().activateFail(e.getMessage());
                    }
                });
    }

    /**
     * 机箱门锁配置信息下发
     */
    public void cabinetLockConfig(CabinetLockConfigRequest request) {
        BthomeApi.getCabinetLockService()
                .config(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        // setLedOver is called on both the success and the failure path, so the
                        // LED step is closed either way; a failure shows no message.
                        getView().setLedOver();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().setLedOver();
                    }
                });
    }
}
