/*
 * Serves a share screen with two independent calls to the key service. mkeyShare asks the service
 * to share a key and passes only the returned share id to the fragment. getMkeyInfo sends a
 * request the caller has already built and hands back the full result. Neither call shows a
 * loading or success tip. A failure shows a short toast of the exception message and leaves the
 * view otherwise unchanged.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import com.talmerel.home.fragment.home.lock.mkey.LockMkeyShareFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.request.MkeyShareRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.net.entity.response.MkeyShareResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class LockMkeySharePresenter extends GPresenter<LockMkeyShareFragment> {
    public void mkeyShare(String keyId) {
        // Only the key id goes into the share request.
        MkeyShareRequest request = new MkeyShareRequest();
        request.setKeyId(keyId);
        BthomeApi.getMkeyService().mkeyShare(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyShareResult>() {
                    @Override
                    protected void onResponse(MkeyShareResult result) {
                        // Of the whole share result, only the share id reaches the fragment.
                        getView().getShareIdSuccess(result.getShareId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The request is forwarded as given, so the caller must set the key id and any device id. No
     * device id check happens here.
     */
    public void getMkeyInfo(MkeyInfoRequest request) {
        BthomeApi.getMkeyService().mkeyInfo(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {
                    @Override
                    protected void onResponse(MkeyInfoResult result) {
                        getView().getMkeyInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The toast is the only reaction to a failure, so the fragment is not told
                        // that the fetch failed.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
