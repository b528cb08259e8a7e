/*
 * Shares a lock key with another account through the platform's mkey service; no Bluetooth step is
 * involved. mkeyShare shows a waiting tip and sends the key id and target account in one delegate
 * request. On success delegateSuccess is called only after the success tip is dismissed. On
 * failure the server message is shown.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.LicenseKeyFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.MkeyDelegateRequest;

/**
 * 门锁-授权钥匙ViewModel
 *
 */
public class LicenseKeyModel extends BaseViewModel<LicenseKeyFragment> {

    /**
     * 钥匙分享
     */
    public void mkeyShare(String keyId, String account) {
        // The waiting tip stays up until one of the two responses replaces it with a success or
        // failure tip.
        getView().showTipsLoading(getString(R.string.tips_waiting));
        MkeyDelegateRequest request = new MkeyDelegateRequest();
        request.setKeyId(keyId);
        request.setAccount(account);
        BthomeApi.getMkeyService().mkeyDelegate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.operation_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().delegateSuccess();
                            }
                        });

                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
