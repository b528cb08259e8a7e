/*
 * Asks the key service to share one key and passes the returned share id to the fragment.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.MkeyShareFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.MkeyShareRequest;
import com.talmerel.home.net.entity.response.MkeyShareResult;
import com.blankj.utilcode.util.ToastUtils;

public class MkeyShareModel extends BaseViewModel<MkeyShareFragment> {

    /**
     * No loading tip is shown and no view state is cleared. Success goes straight to
     * getShareIdSuccess, and a failure only shows a short toast.
     */
    public void mkeyShare(String keyId) {
        MkeyShareRequest request = new MkeyShareRequest();
        request.setKeyId(keyId);
        BthomeApi.getMkeyService()
                .mkeyShare(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyShareResult>() {
                    @Override
                    protected void onResponse(MkeyShareResult data) {
                        getView().getShareIdSuccess(data.getShareId());
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }
}
