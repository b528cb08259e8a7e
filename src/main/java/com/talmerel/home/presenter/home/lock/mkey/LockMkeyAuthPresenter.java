/*
 * Delegates a key to another account. mkeyShare shows a waiting tip, then sends the key id and
 * account in a delegate request. On success it shows an operation-success tip, and closing that
 * tip calls the fragment's delegateSuccess. A failure shows a fail tip with the exception message
 * and no dismiss action.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyAuthFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyDelegateRequest;
import com.dalbezo.arch.presenter.GPresenter;

public class LockMkeyAuthPresenter extends GPresenter<LockMkeyAuthFragment> {
    public void mkeyShare(String keyId, String account) {
        // The waiting tip is shown before the request is built, so it is already on screen when
        // the call starts.
        getView().showTipsLoading(getString(R.string.tips_waiting));
        MkeyDelegateRequest request = new MkeyDelegateRequest();
        request.setKeyId(keyId);
        request.setAccount(account);
        BthomeApi.getMkeyService().mkeyDelegate(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onResponse(Void data) {
                        // The response body is Void, so success is signalled only by onResponse
                        // being called. The fragment hears of it once the tip closes.
                        getView().showTipsSuccess(getString(R.string.operation_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().delegateSuccess();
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
