/*
 * Adds a key for a lock in two server calls: mkeyAdd creates the key, and the key id it returns is
 * used with the stored device id to fetch the key's record through mkeyInfo. setDeviceId must be
 * called before the add response arrives, because the second request reads the field at that
 * moment. One waiting tip is shown before the first call, and either call's failure shows the
 * server message in a fail tip. On success the fragment receives the fetched record, but only
 * after the user dismisses the success tip.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.MkeyAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.MkeyAddRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyAddResult;
import com.talmerel.home.net.entity.response.MkeyInfoResult;

public class MkeyAddModel extends BaseViewModel<MkeyAddFragment> {

    /**
     * Read when the add response arrives and passed on as the info request's device id; it stays
     * null if setDeviceId was never called.
     */
    private Long deviceId;

    public void mkeyAdd(MkeyAddRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getMkeyService()
                .mkeyAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyAddResult>() {
                    @Override
                    protected void onResponse(MkeyAddResult data) {
                        // Success is not reported here; the key id from the add result starts the
                        // info request, so the fragment gets an MkeyInfoResult rather than the add
                        // result.
                        getMkeyInfo(data.getKeyId(), deviceId);
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * The deviceId parameter hides the field; the only call passes the field's value as it was
     * when the add response arrived.
     */
    private void getMkeyInfo(String keyId, Long deviceId) {
        MkeyInfoRequest request = new MkeyInfoRequest();
        request.setKeyId(keyId);
        request.setDeviceId(deviceId);
        BthomeApi.getMkeyService()
                .mkeyInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {
                    @Override
                    protected void onResponse(MkeyInfoResult data) {
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Runs only once the success tip is dismissed, and hands the
                                // fragment the record returned by the info call.
                                getView().mkeyAddSuccess(data);
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });

    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
