/*
 * Enrolls a palm vein in two phases: first over Bluetooth on the lock at the fragment's MAC
 * address, which returns an auth id, then as a server record through authAdd under the "palmVein"
 * type. The fragment supplies the MAC and the auth payload and receives the lock-side id through
 * addPalmVeinToDeviceSuccess. A dialog opened when the lock reports find stays up until the lock
 * fails or the server call ends.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.PalmVeinAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthAddRequest;

public class PalmVeinAddModel extends BaseViewModel<PalmVeinAddFragment> {

    public void addPalmVeinDevice() {
        // The second argument is true only when the lock at that MAC is not yet connected.
        getView().showTipsLoading(R.string.tips_ble_connecting,!Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).addAuth(getView().addPalmVein(), 20000).setCallback(new BleLockResultCallback<AddAuthResult>() {
            @Override
            public void find() {
                super.find();
                // getView can return null by the time a Bluetooth callback runs, so each one
                // returns early in that case.
                if (getView() == null) return;
                getView().hideTips();
                // The connecting tip is replaced by the fragment's dialog once the lock reports
                // find.
                getView().showDialog();
            }

            @Override
            public void success(AddAuthResult result) {
                if (getView() == null) return;
                getView().addPalmVeinToDeviceSuccess(result.getAuthId());
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (getView() == null) return;
                // The find dialog is closed before the fail tip so the two do not overlap.
                getView().dismissDialog();
                getView().showTipsFail(msg, null);
            }
        });
    }

    public void addPalmVein(AuthAddRequest request) {
        BthomeApi.getLockAuthService()
                .authAdd("palmVein", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The dialog opened in find is closed on both server outcomes before the
                        // tip is shown.
                        getView().dismissDialog();
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addPalmVeinSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().dismissDialog();
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }
}
