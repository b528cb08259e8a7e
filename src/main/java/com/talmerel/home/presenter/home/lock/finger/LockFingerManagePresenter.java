/*
 * Backs the fingerprint management screen: it loads fingerprint credentials and lock info from the
 * server and renames a credential's owner. getFingerList requests only fingerprint-type
 * credentials and hides the view's transfer view when the call ends, whether it succeeded or
 * failed. After a successful rename, updateFinger calls getFingerList again with the request's
 * device id. The screen is therefore refreshed from the server rather than patched locally.
 */
package com.talmerel.home.presenter.home.lock.finger;

import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.finger.LockFingerManageFragment;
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

public class LockFingerManagePresenter extends GPresenter<LockFingerManageFragment> {

    public LockFingerManagePresenter() {
    }

    /**
     * 获取指纹列表
     */
    public void getFingerList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // The fingerprint type id limits the server list to fingerprint credentials.
        request.setAuthType(AuthTypeEnum.Finger.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        getView().getFingerListSuccess(data);
                        // The transfer view is hidden on both outcomes, so it does not stay up
                        // after the call ends.
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        ToastUtils.showShort(fail.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }

    /**
     * 修改指纹信息
     */
    public void updateFinger(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                        // Reloads the list for the device named in the request, and that reload
                        // also hides the transfer view when it completes.
                        getFingerList(request.getDeviceId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }

    /**
     * 获取锁体信息
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Lock info is requested without credential counts, and the result goes straight to the
        // view.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {

                    }
                });
    }
}
