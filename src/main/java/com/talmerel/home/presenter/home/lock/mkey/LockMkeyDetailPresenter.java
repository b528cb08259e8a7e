/*
 * Backs a key detail screen with five independent calls to the key service: delete, deleteUsedKey,
 * update, getMkeyInfo and cancelShareKey. Each call goes through getCompose and getRxLife and
 * reports to the fragment through its own callback. None of them shows a loading tip first. Errors
 * reach the user in two ways. Delete, deleteUsedKey and update show a short toast built from
 * getMsg. getMkeyInfo and cancelShareKey show a fail tip built from getMessage.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.request.MkeyShareCancelRequest;
import com.talmerel.home.net.entity.request.MkeyUpdateRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class LockMkeyDetailPresenter extends GPresenter<LockMkeyDetailFragment> {

    /**
     * After a successful delete, the success tip's dismiss listener calls popBack, so the screen
     * closes only once the user closes the tip.
     */
    public void delete(MkeyDeleteRequest request) {
        BthomeApi.getMkeyService().mkeyDelete(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });
    }

    /**
     * This uses the same mkeyDelete call as delete, but it shows no tip and does not pop back.
     * Whatever follows is up to the fragment's deleteUsedSuccess.
     */
    public void deleteUsedKey(MkeyDeleteRequest request) {
        BthomeApi.getMkeyService().mkeyDelete(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().deleteUsedSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });
    }

    /**
     * The request is sent exactly as the caller built it.
     */
    public void update(MkeyUpdateRequest request) {
        BthomeApi.getMkeyService().mkeyUpdate(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onResponse(Void data) {
                        // With a null listener nothing runs when the tip closes, so the fragment
                        // keeps its current data and stays open.
                        getView().showTipsSuccess(R.string.tips_update_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });
    }

    public void getMkeyInfo(String keyId, Long deviceId) {
        MkeyInfoRequest request = new MkeyInfoRequest();
        request.setKeyId(keyId);
        // deviceId is unboxed for this comparison, so it must not be null. Zero or a negative
        // value leaves the device id unset. For example, 0 sends a request carrying only the key
        // id, while 42 sends both ids.
        if (deviceId > 0) {
            request.setDeviceId(deviceId);
        }
        BthomeApi.getMkeyService().mkeyInfo(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {
                    @Override
                    protected void onResponse(MkeyInfoResult result) {
                        // The full result goes to the fragment unchanged.
                        getView().getMkeyInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Only the key id is sent. On success the fragment's cancelShareKeySuccess runs at once, with
     * no tip shown first.
     */
    public void cancelShareKey(String keyId) {
        MkeyShareCancelRequest request = new MkeyShareCancelRequest();
        request.setKeyId(keyId);
        BthomeApi.getMkeyService().mkeyShareCancel(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().cancelShareKeySuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
