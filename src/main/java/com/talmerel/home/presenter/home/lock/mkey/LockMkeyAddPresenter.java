/*
 * Adds a key through the key service, then fetches that key's details before reporting success to
 * the fragment. mkeyAdd shows a waiting tip and sends the request. On success it chains into
 * getMkeyInfo with the new key id and the fragment's device id. A success tip appears only after
 * this second call succeeds, and the fragment receives the key info when that tip is dismissed. A
 * failure in either call replaces the waiting tip with a fail tip showing the exception message.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyAddRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyAddResult;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockMkeyAddPresenter extends GPresenter<LockMkeyAddFragment> {
    public void mkeyAdd(MkeyAddRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getMkeyService().mkeyAdd(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyAddResult>() {
                    @Override
                    protected void onResponse(MkeyAddResult result) {
                        // Only the key id is taken from the add result. The device id is read from
                        // the view at this point rather than carried over from the add request.
                        getMkeyInfo(result.getKeyId(), getView().getDeviceId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    private void getMkeyInfo(String keyId, Long deviceId) {
        // The info request is built here from the two ids, so callers of mkeyAdd never build it
        // themselves.
        MkeyInfoRequest request = new MkeyInfoRequest();
        request.setKeyId(keyId);
        request.setDeviceId(deviceId);
        BthomeApi.getMkeyService().mkeyInfo(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {
                    @Override
                    protected void onResponse(MkeyInfoResult data) {
                        // mkeyAddSuccess runs inside the dismiss listener, so the fragment gets
                        // the key info only after the user closes the success tip.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().mkeyAddSuccess(data);
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failure here comes after the key was already added, yet it shows the
                        // same fail tip as a failed add.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
