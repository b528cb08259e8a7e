/*
 * Backs the key detail screen with four calls on the key service: loading one key's record,
 * deleting the key, cancelling its share and updating it. The load reports through the layout
 * loading indicator and a toast. Each of the three changes follows one sequence: a progress tip
 * first, a fail tip with the server message on error, and on success a success tip whose dismissal
 * triggers the matching fragment callback. Every request passes through getCompose and getRxLife
 * before it is subscribed.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.MkeyInfoFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.request.MkeyShareCancelRequest;
import com.talmerel.home.net.entity.request.MkeyUpdateRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.blankj.utilcode.util.ToastUtils;

public class MkeyInfoModel extends BaseViewModel<MkeyInfoFragment> {

    /**
     * The record goes to the fragment before the layout loading view is hidden; on failure only
     * the toast and the hide happen, so the fragment gets no data callback.
     */
    public void getMkeyInfo(MkeyInfoRequest request) {
        BthomeApi.getMkeyService()
                .mkeyInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {
                    @Override
                    protected void onResponse(MkeyInfoResult data) {
                        getView().getMkeyInfoSuccess(data);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        // No progress tip is opened for this load, so the error is shown in a
                        // short toast instead of a fail tip.
                        ToastUtils.showShort(exception.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * The caller builds the whole delete request; deleteMkeySuccess runs only when the user
     * dismisses the success tip, not when the response arrives.
     */
    public void deleteMkey(MkeyDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getMkeyService()
                .mkeyDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteMkeySuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Only the key id is sent. shareCancelSuccess waits for the success tip to be dismissed, and a
     * failure leaves the fragment callback uncalled.
     */
    public void mkeyShareCancel(String keyId) {
        getView().showTipsLoading(getString(R.string.tips_canceling));
        MkeyShareCancelRequest request = new MkeyShareCancelRequest();
        request.setKeyId(keyId);
        BthomeApi.getMkeyService()
                .mkeyShareCancel(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_unshared_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().shareCancelSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });

    }

    /**
     * Follows the same tip sequence as deleteMkey, with editMkeySuccess called from the dismiss
     * listener.
     */
    public void editMkeyInfo(MkeyUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getMkeyService()
                .mkeyUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().editMkeySuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }
}
