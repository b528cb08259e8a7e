/*
 * Drives the spyhole settings screen. Each of the three switch handlers first writes a setting to
 * the lock through Lock.dispatch. Only when that succeeds and the success tip is dismissed does it
 * update the fragment and then report the new value to the server through the matching private
 * update method. getSpyholeInfo loads the spyhole detail and stores its id in spyholeId, which all
 * three server updates read, so it has to succeed before a switch change reaches the server with a
 * non-null id. Lock failures show the lock's error and call the fragment's matching fail method,
 * while server failures only show a toast.
 */
package com.talmerel.home.model.device.spyhole;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.spyhole.SpyholeSettingFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.SpyholeNetworkOpenStatusRequest;
import com.talmerel.home.net.entity.request.SpyholeOpenStatusRequest;
import com.talmerel.home.net.entity.request.SpyholeRemoteOpenStatusRequest;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;

public class SpyholeSettingModel extends BaseViewModel<SpyholeSettingFragment> {

    /**
     * Null until getSpyholeInfo gets a response; the value is taken from the response's id, not
     * from the argument passed to that call.
     */
    private Long spyholeId;

    /**
     * 远程开启状态改变
     *
     * @param flag
     */
    private void updateSpyholeWolSwitchData(int flag) {
        // Sends the remote-open value to the server unchanged; on success nothing else happens,
        // because the fragment was already updated before this method runs.
        SpyholeRemoteOpenStatusRequest spyholeRemoteOpenStatusRequest = new SpyholeRemoteOpenStatusRequest();
        spyholeRemoteOpenStatusRequest.setSpyholeId(spyholeId);
        spyholeRemoteOpenStatusRequest.setStatus(flag);
        BthomeApi
                .getSpyholeConfigService()
                .remoteOpenStatus(spyholeRemoteOpenStatusRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(NetException e) {
                        // A server failure is only toasted; the switch state in the fragment and
                        // the value already written to the lock are left as they are.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {

                    }
                });
    }

    /**
     * 开启状态改变
     *
     * @param flag
     */
    private void updateSpyholeSwitchData(int flag) {
        // Same flow as the remote-open update, with the plain open status sent to the server
        // unchanged.
        SpyholeOpenStatusRequest spyholeOpenStatusRequest = new SpyholeOpenStatusRequest();
        spyholeOpenStatusRequest.setSpyholeId(spyholeId);
        spyholeOpenStatusRequest.setStatus(flag);
        BthomeApi
                .getSpyholeConfigService()
                .openStatus(spyholeOpenStatusRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {

                    }
                });
    }

    /**
     * 在线模式改变
     *
     * @param flag
     */
    private void updateSpyholeOnlineModeSwitchData(int flag) {
        SpyholeNetworkOpenStatusRequest spyholeNetworkOpenStatusRequest = new SpyholeNetworkOpenStatusRequest();
        spyholeNetworkOpenStatusRequest.setSpyholeId(spyholeId);
        // The online-mode value is inverted before sending: a flag of 1 is sent as 0, and any
        // other flag, such as 0, is sent as 1. The lock receives the uninverted value in
        // setSpyholeOnlineModeSwitchClick.
        spyholeNetworkOpenStatusRequest.setStatus(flag == 1 ? 0 : 1);
        BthomeApi
                .getSpyholeConfigService()
                .networkOpenStatus(spyholeNetworkOpenStatusRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {

                    }
                });
    }

    /**
     * 修改猫眼开关状态
     *
     * @param spyholeSwitchValue 开关值
     */
    public void setSpyholeSwitchClick(int spyholeSwitchValue) {
        // The second argument is true when Lock.isConnect reports no connection to the MAC address
        // taken from the view.
        getView().showTipsLoading(R.string.tips_setting_spyhole_switch, !Lock.isConnect(getView().getMac()));
        // Writes OPEN_STATUS with the switch value to the lock at that MAC; the result arrives
        // later through the callback, possibly after the fragment has been detached.
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.OPEN_STATUS, spyholeSwitchValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                // Returns early when the view is gone, so neither a tip nor a server update
                // happens.
                if (null == getView()) {
                    return;
                }
                // The fragment and the server are updated only once the success tip is dismissed,
                // fragment first and then the network request.
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setSpyholeSwitchSuccess(spyholeSwitchValue);
                        updateSpyholeSwitchData(spyholeSwitchValue);
                    }
                });
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (null == getView()) {
                    return;
                }
                // The lock's error text is shown and the fragment is told the change failed;
                // nothing is sent to the server.
                getView().showTipsFail(errorMsg, null);
                getView().setSpyholeSwitchFail();
            }
        });
    }

    /**
     * 修改远程开启开关状态
     *
     * @param spyholeSwitchWolValue 远程开启开关值
     */
    public void setSpyholeWolSwitchClick(int spyholeSwitchWolValue) {
        // Same lock-then-server flow as setSpyholeSwitchClick, using REMOTE_OPEN_STATUS and the
        // remote-open server update.
        getView().showTipsLoading(R.string.tips_setting_spyhole_wol_switch, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.REMOTE_OPEN_STATUS, spyholeSwitchWolValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (null == getView()) {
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
            public void failure(int errorCode, String errorMsg) {
                if (null == getView()) {
                    return;
                }
                getView().showTipsFail(errorMsg, null);
                getView().setSpyholeWolSwitchFail();
            }
        });
    }

    /**
     * 修改在线模式开关状态
     *
     * @param spyholeSwitchOnlineModeValue 在线开关值
     */
    public void setSpyholeOnlineModeSwitchClick(int spyholeSwitchOnlineModeValue) {
        // Same flow again with NETWORK_OPEN_STATUS; the raw value goes to the lock here, while
        // updateSpyholeOnlineModeSwitchData sends its inverse to the server.
        getView().showTipsLoading(R.string.tips_setting_spyhole_online_mode_switch, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.NETWORK_OPEN_STATUS, spyholeSwitchOnlineModeValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (null == getView()) {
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
            public void failure(int errorCode, String errorMsg) {
                if (null == getView()) {
                    return;
                }
                getView().showTipsFail(errorMsg, null);
                getView().setSpyholeOnlineModeSwitchFail();
            }
        });
    }

    /**
     * 查询猫眼配置信息
     *
     * @param spyholeId 猫眼id
     */
    public void getSpyholeInfo(Long spyholeId) {
        // Fetches the spyhole detail by the given id; on success both the stored spyholeId and the
        // fragment are refreshed from the response.
        BthomeApi
                .getSpyholeService()
                .spyholeDetail(spyholeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse data) {
                        SpyholeSettingModel.this.spyholeId = data.getId();
                        getView().getSpyholeInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Hiding the empty layout is done in onComplete, separately from handing
                        // the data to the fragment in onResponse.
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
