/*
 * Runs three separate flows for the main screen: giving the signed-in account access to a spyhole
 * device, switching a lock's voice over Bluetooth and then syncing it to the server, and
 * refreshing cached user info. The spyhole flow is a chain of async callbacks in which each step
 * starts the next. It probes the device, and if that fails it reads this account's identity, signs
 * in as the device manager, shares the device to that identity, signs back in, accepts the pending
 * notices, probes again and reports to the backend. The fields event, identity and rxPanelDevice
 * carry state through the chain. Every failure ends in spyholeReceiveFail.
 */
package com.talmerel.home.presenter;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeReceiveList;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.enums.AccountTypeEnums;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AliyunReceiveCallbackRequest;
import com.talmerel.home.net.entity.request.LockVoiceRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.LoginStatusInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class MainPresenter extends GPresenter<MainFragment> {

    /**
     * Device event for the spyhole flow in progress. spyholeReceive sets it, and every later step
     * reads it, so those steps assume it is non-null.
     */
    private SpyholeReceiveEvent event;

    /**
     * Identity of the account the user is signed into. It is captured before the session switches
     * to the manager account so that the device can be shared back to it.
     */
    private String identity;

    /**
     * Panel client for the event's iotId. checkSpyholeReceiveStatus creates it and
     * recheckSpyholeReceiveStatus reuses it, so both probes target the same device.
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * Entry point of the spyhole flow. A panel client left by an earlier run is uninitialized and
     * dropped first, so a run never holds two clients.
     */
    public void spyholeReceive(SpyholeReceiveEvent event) {
        this.event = event;
        if (rxPanelDevice != null) {
            rxPanelDevice.unInit();
            rxPanelDevice = null;
        }
        checkSpyholeReceiveStatus();
    }

    /**
     * Reading the device's properties succeeds when the signed-in account can already reach it.
     * Success skips straight to the backend callback. Failure starts the share-and-accept path.
     */
    private void checkSpyholeReceiveStatus() {
        getView().showTipsLoading("请求授权中");

        rxPanelDevice = new RxPanelDevice(event.getIotId());
        rxPanelDevice.getProperties().compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.dTag("SpyholeReceiveEvent", "第一次校验成功，直接进入页面");
                spyholeReceiveCallback();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag("SpyholeReceiveEvent", "第一次校验失败，获取自己账号的阿里账号id");
                getAliIdentityId();
            }
        });
    }

    /**
     * Refreshes the IoT credential to read the current account's identity. This happens while that
     * account is still signed in, because loginManager then switches the session to another
     * account.
     */
    private void getAliIdentityId() {
        IoTCredentialManageImpl.getInstance(Utils.getApp()).asyncRefreshIoTCredential(new IoTCredentialListener() {
            @Override
            public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                identity = ioTCredentialData.identity;
                loginManager();
            }

            @Override
            public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                LogUtils.dTag(TAG, error.detail);
                spyholeReceiveFail(error.toString());
            }
        });
    }

    /**
     * Gets an auth code for the device's manager from the backend and signs the SDK session in
     * with it, so the share request that follows is sent as the manager account.
     */
    private void loginManager() {
        BthomeApi.getAliyunService().getDeviceManagerAuthCode(event.getDeviceId()).subscribe(new ApiSubscriber<String>() {
            @Override
            protected void onResponse(String data) {
                LoginBusiness.authCodeLogin(data, new ILoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        LogUtils.dTag("SpyholeReceiveEvent", "管理员账号登录成功");
                        sendSelfDevice();
                    }

                    @Override
                    public void onLoginFailed(int i, String s) {
                        LogUtils.dTag(TAG, s);
                        spyholeReceiveFail(s);
                    }
                });
            }

            @Override
            protected void onFail(BtbutlerNetException e) {
                LogUtils.dTag(TAG, e.getMessage());
                spyholeReceiveFail(e.getMessage());
            }
        });
    }

    /**
     * Shares a one-item iotId list with the identity saved earlier, calling the IoT API while
     * signed in as the manager.
     */
    private void sendSelfDevice() {
        Map<String, Object> params = new HashMap<>();
        List<String> iotIdList = new ArrayList<>();
        iotIdList.add(event.getIotId());
        params.put("iotIdList", iotIdList);
        params.put("targetIdentityId", identity);

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/shareDevicesAndScenes")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setParams(params);

        RxIotApiClient.getInstance().request(builder.build()).compose(getCompose()).to(getRxLife()).
                subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.dTag("SpyholeReceiveEvent", "分享成功，登录自己的账号");
                        loginSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two server messages are not treated as failures. If a share is already
                        // pending, it still needs accepting, so the flow goes on to loginSelf. If
                        // the device is already bound to the target, nothing needs accepting, so
                        // the flow goes straight to the backend callback. Any other error ends the
                        // flow.
                        if (StringUtils.contains(e.getMessage(), "forbidden to repeat launch share")) {
                            loginSelf();
                        } else if (StringUtils.contains(e.getMessage(), "iotId has bind to target user")) {
                            spyholeReceiveCallback();
                        } else {
                            LogUtils.dTag(TAG, e.getMessage());
                            spyholeReceiveFail(e.getMessage());
                        }
                    }

                });
    }

    /**
     * Signs the SDK session back into the user's own account with a backend-issued auth code, so
     * the notice list and the confirmation run as the receiving account.
     */
    private void loginSelf() {
        BthomeApi.getAliyunService().getAuthCode().subscribe(new ApiSubscriber<String>() {
            @Override
            protected void onResponse(String data) {
                LoginBusiness.authCodeLogin(data, new ILoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        LogUtils.dTag("SpyholeReceiveEvent", "登录自己账号登录成功，查询分享列表");
                        getSpyholeReceiveList();
                    }

                    @Override
                    public void onLoginFailed(int i, String s) {
                        LogUtils.dTag(TAG, s);
                        spyholeReceiveFail(s);
                    }
                });
            }

            @Override
            protected void onFail(BtbutlerNetException e) {
                LogUtils.dTag(TAG, e.getMessage());
                spyholeReceiveFail(e.getMessage());
            }
        });
    }

    private void getSpyholeReceiveList() {
        LogUtils.dTag(TAG, "getSpyholeReceiveList");
        Map<String, Object> params = new HashMap<>();
        // Only the first page of 20 notices is fetched, so a matching notice past the first 20 is
        // never seen.
        params.put("pageNo", 1);
        params.put("pageSize", 20);

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/getShareNoticeList")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.9")
                .setAuthType("iotAuth")
                .setParams(params);

        RxIotApiClient.getInstance().request(builder.build()).compose(getCompose()).to(getRxLife()).
                subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        Gson gson = new Gson();
                        SpyholeReceiveList spyholeReceiveList = gson.fromJson(o.toString(), SpyholeReceiveList.class);
                        List<String> recordIdList = new ArrayList<>();
                        // Example: with event iotId X and notices (status -1, target X), (status
                        // 0, target X), (status -1, target Y), only the first notice's record id
                        // is kept.
                        for (int i = 0; i < spyholeReceiveList.getData().size(); i++) {
                            SpyholeReceiveList.SpyholeReceive spyholeReceive = spyholeReceiveList.getData().get(i);
                            // only this device's records with status -1 are collected for confirmation
                            if (Objects.equals(spyholeReceive.getStatus(), -1) && Objects.equals(spyholeReceive.getTargetId(), event.getIotId())) {
                                recordIdList.add(spyholeReceive.getRecordId());
                            }
                        }
                        // With no matching pending notice there is nothing to confirm, so the flow
                        // stops with a localized hint instead of sending an empty list.
                        if (recordIdList.size() == 0) {
                            LogUtils.dTag(TAG, "分享记录数为0，请发起分享请求");
                            spyholeReceiveFail(getString(R.string.tips_no_share_request_received));
                        } else {
                            LogUtils.dTag("SpyholeReceiveEvent", "同意分享列表");
                            agreeSpyholeReceive(recordIdList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        spyholeReceiveFail(e.getMessage());
                    }

                });
    }

    private void agreeSpyholeReceive(List<String> recordIdList) {
        Map<String, Object> params = new HashMap<>();
        params.put("recordIdList", recordIdList);
        // The value 1 for agree accepts every collected record in a single request.
        params.put("agree", 1);

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/confirmShare")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.7")
                .setAuthType("iotAuth")
                .setParams(params);

        RxIotApiClient.getInstance().request(builder.build()).compose(getCompose()).to(getRxLife()).
                subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.dTag("SpyholeReceiveEvent", "同意分享列表成功");
                        recheckSpyholeReceiveStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        spyholeReceiveFail(e.getMessage());
                    }

                });
    }

    /**
     * Probes the same panel client again. Success now shows that the accepted share made the
     * device reachable for this account.
     */
    private void recheckSpyholeReceiveStatus() {
        rxPanelDevice.getProperties().compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.dTag("SpyholeReceiveEvent", "再次检查猫眼绑定状态成功");
                spyholeReceiveCallback();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG, e.getMessage());
                spyholeReceiveFail(e.getMessage());
            }
        });
    }

    /**
     * Final step of every successful path. It tells the backend the device was received, then logs
     * the SDK session out before the view gets spyholeReceiveSuccess. A logout failure is reported
     * as a failed receive even though the backend call succeeded. It reads event, so
     * spyholeReceive must have run first.
     */
    public void spyholeReceiveCallback() {
        AliyunReceiveCallbackRequest request = new AliyunReceiveCallbackRequest();
        request.setDeviceId(event.getDeviceId());
        BthomeApi.getLockService().aliyunReceiveCallback(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
            @Override
            protected void onResponse(Void data) {
                LoginBusiness.logout(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        getView().spyholeReceiveSuccess(event);
                    }

                    @Override
                    public void onLogoutFailed(int i, String s) {
                        LogUtils.dTag(TAG, s);
                        spyholeReceiveFail(s);
                    }
                });
            }

            @Override
            protected void onFail(BtbutlerNetException e) {
                LogUtils.dTag(TAG, e.getMessage());
                spyholeReceiveFail(e.getMessage());
            }
        });
    }

    private void spyholeReceiveFail(String message) {
        // Shared failure end. It logs the SDK session out whichever account it holds, and only
        // logs the outcome. The failure tip is shown right away without waiting for the logout.
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                LogUtils.dTag("SpyholeReceiveEvent", "退出登录成功");
            }

            @Override
            public void onLogoutFailed(int i, String s) {
                LogUtils.dTag("SpyholeReceiveEvent", "退出登录失败");
            }
        });
        getView().showTipsFail(message, null);
    }

    public void setMuteClick(String deviceMac, Long deviceId, boolean enable) {
        // Cancelling the tips dialog aborts the pending Bluetooth operation on this lock. The
        // listener is registered before the write starts, so it already covers that write.
        getView().setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(getView(), deviceMac).cancelOperation();
            }
        });
        setMute(deviceMac, deviceId, enable);
    }

    private void setMute(String deviceMac, Long deviceId, boolean mute) {
        // The second argument is whether the lock is currently disconnected.
        getView().showTipsLoading(R.string.tips_setting, !Lock.isConnect(deviceMac));
        // VOICE_STATUS is written as 1 when mute is true and as 0 otherwise.
        Lock.dispatch(getView(), deviceMac).setOrGetLockSetting(LockSettingEnum.VOICE_STATUS, mute ? 1 : 0).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult lockSetResult) {
                // The Bluetooth callback can arrive after the view is gone, and without this check
                // getView() would be null below.
                if (getView() == null) {
                    return;
                }

                // The server sync is started and the success tip is shown at once; the tip does
                // not wait for setMuteOnline to finish.
                setMuteOnline(deviceId, mute);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int i, String s) {
                if (getView() == null) {
                    return;
                }

                getView().showTipsFail(s, null);
            }
        });
    }

    /**
     * Mirrors the lock's voice setting on the server using the same 1/0 mapping. Success needs no
     * handling. Failure only shows a toast and leaves the lock's new setting in place.
     */
    private void setMuteOnline(Long deviceId, boolean enable) {
        LockVoiceRequest request = new LockVoiceRequest();
        request.setDeviceId(deviceId);
        request.setStatus(enable ? 1 : 0);
        BthomeApi.getLockOtherService().lockVoice(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
            @Override
            protected void onResponse(Void data) {

            }

            @Override
            protected void onFail(BtbutlerNetException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo().compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<UserInfoResult>() {
            @Override
            protected void onResponse(UserInfoResult data) {
                // The result is saved first, then the account is derived from it. The mobile
                // number is applied first, and the email, checked second, overwrites it when both
                // are set. When neither is set, the previously stored account and type stay
                // unchanged.
                BthomeUtils.saveUserInfoResult(data);
                if (StringUtils.isNotEmpty(data.getMobile())) {
                    AppUserInfo.getInstance().setAccountType(AccountTypeEnums.MOBILE.getValue());
                    AppUserInfo.getInstance().setAccount(data.getMobile());
                }

                if (StringUtils.isNotEmpty(data.getEmail())) {
                    AppUserInfo.getInstance().setAccountType(AccountTypeEnums.EMAIL.getValue());
                    AppUserInfo.getInstance().setAccount(data.getEmail());
                }

                // Finger login belongs to one account. If it was enabled for an account other than
                // the one just loaded, it is turned off and its account is cleared. Example:
                // finger login was enabled for A and user info now returns B, so finger login is
                // reset.
                if (LoginStatusInfo.getInstance().isFinger() && !AppUserInfo.getInstance().getAccount().equals(LoginStatusInfo.getInstance().getAccount())) {
                    LoginStatusInfo.getInstance().setFinger(false);
                    LoginStatusInfo.getInstance().setAccount("");
                }
            }

            @Override
            protected void onFail(BtbutlerNetException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
