/*
 * Manages the face authorization list for one lock: loading the list, updating an entry and
 * fetching lock details. getFaceList hides the view's transfer view on both success and failure.
 * After a successful update, updateFace reloads the list for the request's device. getLockInfo
 * requests no authorization amounts and ignores failures.
 */
package com.talmerel.home.presenter.home.lock.face;

import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.face.LockFaceManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockFaceManagePresenter extends GPresenter<LockFaceManageFragment> {
    public void getFaceList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // Only face authorizations are requested, by AuthTypeEnum.Face's type id.
        request.setAuthType(AuthTypeEnum.Face.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<List<AuthResult>>() {
                            @Override
                            protected void onResponse(List<AuthResult> data) {
                                getView().getFaceListSuccess(data);
                                // The transfer view is hidden after the list is delivered, and
                                // likewise in onFail, so it is hidden on either outcome.
                                getView().getTransferView().hide();
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                ToastUtils.showShort(e.getMessage());
                                getView().getTransferView().hide();
                            }
                        });
    }

    /**
     * request is read inside the callback, so it must stay effectively final.
     */
    public void updateFace(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<Void>() {
                            @Override
                            protected void onResponse(Void data) {
                                getView().showTipsSuccess(R.string.tips_change_success, null);
                                // After the success tip, the list is fetched again with the
                                // request's device id; a failed refetch only toasts.
                                getFaceList(request.getDeviceId());
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                // A failed update leaves the list as it was and does not refetch.
                                getView().showTipsFail(e.getMessage(), null);
                            }
                        });
    }

    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Lock details are fetched without authorization amounts; onFail is empty, so failures are
        // silent.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<LockInfoResult>() {
                            @Override
                            protected void onResponse(LockInfoResult data) {
                                getView().getLockInfoSuccess(data);
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {}
                        });
    }
}
