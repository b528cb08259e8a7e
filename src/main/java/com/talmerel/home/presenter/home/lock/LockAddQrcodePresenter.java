/*
 * Turns a scanned QR code into a bound offline lock using two server calls. getActiveCode() sends
 * the code data, and if the server reports the lock as already bound it tells the view and stops.
 * Otherwise lockBind() registers the lock with fixed capability flags and sends the view to the
 * bind or activation screen, depending on whether the code was already activated.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockAddQrcodeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetActiveCodeRequest;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockAddQrcodePresenter extends GPresenter<LockAddQrcodeFragment> {
    /**
     * Sends the raw QR text to the lock service. The server's result decides whether binding goes
     * ahead.
     */
    public void getActiveCode(String qrCode) {
        GetActiveCodeRequest request = new GetActiveCodeRequest();
        request.setCodeData(qrCode);
        BthomeApi.getLockService()
                .getActiveCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<GetActiveCodeResult>() {
                    @Override
                    protected void onRequest() {
                        // The waiting tip appears when the request starts and is hidden as soon as
                        // any response arrives.
                        getView().showTipsLoading(R.string.waiting);
                    }

                    @Override
                    protected void onResponse(GetActiveCodeResult data) {
                        getView().hideTips();
                        // An already bound lock stops the flow here, so no bind request is sent.
                        if (data.getIsBinded()) {
                            getView().uiLockIsBinded();
                            return;
                        }
                        lockBind(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Builds the bind request from the server's active-code result rather than from a BLE read, so
     * the capabilities are fixed. Offline passwords are set to 1, each other has-flag here to 0,
     * the battery is reported as 100, and the active code doubles as the auth key.
     */
    private void lockBind(GetActiveCodeResult result) {
        LockBindRequest request = new LockBindRequest();
        request.setMac(result.getMac());
        request.setProductCode(result.getProductCode());
        request.setProductModel(result.getProductModel());
        request.setActiveCode(result.getActiveCode());
        request.setHasOfflinePwd(1);
        request.setHasPwd(0);
        request.setHasCard(0);
        request.setHasFinger(0);
        request.setHasVoice(0);
        request.setHasFace(0);
        request.setHasSpyhole(0);
        request.setHasNb(0);
        request.setHasClock(0);
        request.setBattery(100);
        request.setAuthKey(result.getActiveCode());
        // The original code data is echoed back as the lock's QR code.
        request.setLockQrcode(result.getCodeData());
        BthomeApi.getLockService()
                .lockBind(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockBindResult>() {
                    @Override
                    protected void onResponse(LockBindResult data) {
                        // The server's new device id and the original result are passed on. An
                        // activated code goes to the offline bind screen, and any other code goes
                        // to the offline activation screen.
                        if (result.getIsActived()) {
                            getView().uiStartOfflineLockBindFragment(data.getDeviceId(), result);
                            return;
                        }
                        getView().uiStartOfflineLockActiveFragment(data.getDeviceId(), result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Bind failures show the server's message in a failure tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
