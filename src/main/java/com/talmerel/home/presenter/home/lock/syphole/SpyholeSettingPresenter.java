/*
 * Presenter for the spyhole settings page, which has three switches: function on/off, remote wake
 * and linkage. Each click first writes the value to the lock over Bluetooth, using Lock.dispatch
 * with the view's MAC. Only after the lock accepts the value and the user dismisses the success
 * tip does it update the view and then send the value to the server. The server updates use
 * spyholeId, which is set only when getSpyholeInfo succeeds, so that call should finish first;
 * until then the requests carry a null id. A Bluetooth failure shows the lock's message and
 * notifies the view, and the server is not contacted. A server failure only raises a toast.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeSettingFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SpyholeNetworkOpenStatusRequest;
import com.talmerel.home.net.entity.request.SpyholeOpenStatusRequest;
import com.talmerel.home.net.entity.request.SpyholeRemoteOpenStatusRequest;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class SpyholeSettingPresenter extends GPresenter<SpyholeSettingFragment> {

    /**
     * Holds the id taken from the detail response, not the argument passed to getSpyholeInfo; null
     * until that response arrives.
     */
    private Long spyholeId;

    public SpyholeSettingPresenter() {}

    /**
     * 修改远程唤醒开关数据
     */
    private void updateSpyholeWolSwitchData(int status) {
        SpyholeRemoteOpenStatusRequest request = new SpyholeRemoteOpenStatusRequest();
        request.setSpyholeId(spyholeId);
        request.setStatus(status);
        // The response has no body, so the outcome is visible only through onFail.
        BthomeApi.getSpyholeConfigService().remoteOpenStatus(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    protected void onResponse(Void response) {

                    }
                });
    }


    /**
     * 修改开关数据
     */
    private void updateSpyholeSwitchData(int status) {
        SpyholeOpenStatusRequest request = new SpyholeOpenStatusRequest();
        request.setSpyholeId(spyholeId);
        request.setStatus(status);
        // Same flow as the remote wake update, sent to the openStatus endpoint with the value
        // unchanged.
        BthomeApi.getSpyholeConfigService().openStatus(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    protected void onResponse(Void response) {

                    }
                });
    }

    /**
     * 修改联动开关数据，上传的状态与开关值相反（1转为0，其余转为1）
     */
    private void updateSpyholeOnlineModeSwitchData(int status) {
        SpyholeNetworkOpenStatusRequest request = new SpyholeNetworkOpenStatusRequest();
        request.setSpyholeId(spyholeId);
        // Example: a switch value of 1 is uploaded as 0, and a value of 0 or 2 is uploaded as 1.
        request.setStatus(status==1?0:1);
        BthomeApi.getSpyholeConfigService().networkOpenStatus(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    protected void onResponse(Void response) {

                    }
                });
    }

    /**
     * 功能开关
     */
    public void setSpyholeSwitchClick(final int spyholeSwitchValue) {
        // The second argument is whether the lock is currently disconnected. It is evaluated
        // before dispatch starts.
        getView().showTipsLoading(R.string.tips_setting_spyhole_switch, !Lock.isConnect(getView().getMac()));
        // Sends the raw switch value to the lock under OPEN_STATUS; the returned LockSetResult is
        // not read.
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.OPEN_STATUS, spyholeSwitchValue)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult data) {
                        // The callback can arrive after the view is gone, so it stops here rather
                        // than touching a null view.
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Runs when the tip is dismissed, so the view and the server both
                                // wait for the user. The server hears of the value only after the
                                // lock has accepted it.
                                getView().setSpyholeSwitchSuccess(spyholeSwitchValue);
                                updateSpyholeSwitchData(spyholeSwitchValue);
                            }
                        });
                    }

                    @Override
                    public void failure(int errCode, String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        // The lock's own error message is shown, and errCode is ignored.
                        getView().showTipsFail(errMsg, null);
                        getView().setSpyholeSwitchFail();
                    }

                });
    }

    /**
     * 设置远程唤醒开关
     */
    public void setSpyholeWolSwitchClick(final int spyholeSwitchWolValue) {
        getView().showTipsLoading(R.string.tips_setting_spyhole_wol_switch, !Lock.isConnect(getView().getMac()));
        // Same flow as setSpyholeSwitchClick, but with REMOTE_OPEN_STATUS and the remote wake
        // endpoint.
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.REMOTE_OPEN_STATUS, spyholeSwitchWolValue)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().setSpyholeWolSwitchSuccess(spyholeSwitchWolValue);
                                updateSpyholeWolSwitchData(spyholeSwitchWolValue);
                            }
                        });
                    }

                    @Override
                    public void failure(int errCode, String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(errMsg, null);
                        getView().setSpyholeWolSwitchFail();
                    }
                });
    }

    /**
     * 设置联动开关
     */
    public void setSpyholeOnlineModeSwitchClick(final int spyholeSwitchOnlineModeValue) {
        getView().showTipsLoading(R.string.tips_setting_spyhole_online_mode_switch, !Lock.isConnect(getView().getMac()));
        // The lock receives the raw value, while the server update that follows uploads its
        // inverse.
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.NETWORK_OPEN_STATUS, spyholeSwitchOnlineModeValue)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().setSpyholeOnlineModeSwitchSuccess(spyholeSwitchOnlineModeValue);
                                updateSpyholeOnlineModeSwitchData(spyholeSwitchOnlineModeValue);
                            }
                        });
                    }

                    @Override
                    public void failure(int errCode, String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(errMsg, null);
                        getView().setSpyholeOnlineModeSwitchFail();
                    }

                });
    }

    /**
     * 获取猫眼详情
     */
    public void getSpyholeInfo(Long spyholeId){
        BthomeApi.getSpyholeService().spyholeDetail(spyholeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    protected void onResponse(SpyholeDetailResponse spyholeDetailResponse) {
                        // Stores the server id so that later switch updates can name this spyhole.
                        SpyholeSettingPresenter.this.spyholeId = spyholeDetailResponse.getId();
                        getView().getSpyholeInfoSuccess(spyholeDetailResponse);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the empty view in onComplete rather than in onResponse.
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
