/*
 * Runs a chain of calls that gives the current account access to a peephole device, and also sets
 * a lock's mute state and caches the account name. spyholeReceive stores the event and first reads
 * the device's properties. If that read succeeds, the backend is told at once. If it fails, the
 * code refreshes the IoT credential to get the user's own identity, logs in with the device
 * manager's auth code and shares the device to that identity. It then logs back in as the user,
 * accepts the pending share notices and reads the properties again. The fields event,
 * rxPanelDevice and identity carry state between these asynchronous steps, so each step depends on
 * an earlier one having set them, and most failures end in spyholeReceiveFail. Muting writes the
 * setting to the lock over BLE first and only then to the server.
 */
package com.talmerel.home.model;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeReceiveList;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AliyunReceiveCallbackRequest;
import com.talmerel.home.net.entity.request.LockVoiceRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class MainModel extends BaseViewModel<MainFragment> {
    /**
     * Set by spyholeReceive before any step runs; later steps read its iot id and device id from
     * here rather than taking them as parameters.
     */
    private SpyholeReceiveEvent event;
    /**
     * Created in checkSpyholeReceiveStatus and read again by recheckSpyholeReceiveStatus, so the
     * second property read goes to the same device handle as the first.
     */
    private RxPanelDevice rxPanelDevice;
    /**
     * The logged-in user's own identity id, captured before the session switches to the manager
     * account; sendSelfDevice uses it as the share target.
     */
    private String identity;


    /**
     * The previous panel device is released first, so a new event never reuses a handle built for
     * another iot id.
     */
    public void spyholeReceive(SpyholeReceiveEvent event) {
        this.event = event;
        if (rxPanelDevice != null) {
            rxPanelDevice.unInit();
            rxPanelDevice = null;
        }
        checkSpyholeReceiveStatus();
    }

    private void checkSpyholeReceiveStatus() {
        // The loading tip stays up until spyholeReceiveCallback hides it or spyholeReceiveFail
        // replaces it with a failure tip.
        getView().showTipsLoading("请求授权中");
        rxPanelDevice = new RxPanelDevice(event.getIotId());
        // A successful read counts as "already accessible", so the share chain is skipped; any
        // error, whatever its cause, starts the chain through getAliIdentityId.
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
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

    private void getAliIdentityId() {
        // The credential is refreshed while the user's own session is still active, so the
        // identity stored here belongs to the user and not to the manager account that
        // loginManager switches to next.
        IoTCredentialManageImpl.getInstance(Utils.getApp())  //传入Context
                .asyncRefreshIoTCredential(new IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                        identity = ioTCredentialData.identity;
                        loginManager();
                    }

                    @Override
                    public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                        LogUtils.dTag(TAG, ioTCredentialManageError.detail);
                        spyholeReceiveFail(ioTCredentialManageError.toString());
                    }
                });
    }

    private void loginManager() {
        // The backend issues an auth code for this device id; logging in with it replaces the SDK
        // session, so the share request that follows is sent as the manager.
        BthomeApi.getAliyunService().getDeviceManagerAuthCode(event.getDeviceId())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String authCode) {
                        LoginBusiness.authCodeLogin(authCode, new ILoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                LogUtils.dTag("SpyholeReceiveEvent", "管理员账号登录成功");
                                sendSelfDevice();
                            }

                            @Override
                            public void onLoginFailed(int errorCode, String message) {
                                LogUtils.dTag(TAG, message);
                                spyholeReceiveFail(message);
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        spyholeReceiveFail(e.getMessage());
                    }
                });
    }

    private void sendSelfDevice() {
        // The share body names exactly one device, the event's iot id, and the user's identity as
        // its target.
        Map<String, Object> params = new HashMap<>();
        List<String> iotIdList = new ArrayList<>();
        iotIdList.add(event.getIotId());
        params.put("iotIdList", iotIdList);
        params.put("targetIdentityId", identity);
        // The iotAuth request uses whichever SDK session is active, here the manager's; the path
        // and API version are fixed per endpoint.
        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/uc/shareDevicesAndScenes")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.8")
                .setAuthType("iotAuth").setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        LogUtils.dTag("SpyholeReceiveEvent", "分享成功，登录自己的账号");
                        loginSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error text decides the next step. A repeated share is treated as already
                        // pending, so the flow continues to accept it. "Already bound" means the
                        // user owns the device, so acceptance is skipped. Any other message ends
                        // the flow. A null message also ends the flow.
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
     * The session switches back to the user's own account, so the share notice list that follows
     * holds the notices the user received, not the manager's.
     */
    private void loginSelf() {
        BthomeApi.getAliyunService().getAuthCode()
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String authCode) {
                        LoginBusiness.authCodeLogin(authCode, new ILoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                LogUtils.dTag("SpyholeReceiveEvent", "登录自己账号登录成功，查询分享列表");
                                getSpyholeReceiveList();
                            }

                            @Override
                            public void onLoginFailed(int errorCode, String message) {
                                LogUtils.dTag(TAG, message);
                                spyholeReceiveFail(message);
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        spyholeReceiveFail(e.getMessage());
                    }
                });
    }

    private void getSpyholeReceiveList() {
        LogUtils.dTag(TAG, "getSpyholeReceiveList");
        Map<String, Object> params = new HashMap<>();
        // Only the first page of up to 20 notices is read; a matching pending notice that is not
        // on this page is never seen, and the flow then fails with the "no share request" tip.
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/uc/getShareNoticeList")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.9")
                .setAuthType("iotAuth").setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        Gson gson = new Gson();
                        // The response object is turned back into JSON text by toString and parsed
                        // into SpyholeReceiveList.
                        SpyholeReceiveList spyholeReceiveList = gson.fromJson(o.toString(), SpyholeReceiveList.class);
                        List<String> recordIds = new ArrayList<>();
                        // Example: notices (status -1, target X), (status 0, target X) and (status
                        // -1, target Y), with event iot id X, leave only the first record id in
                        // recordIds.
                        for (int i = 0; i < spyholeReceiveList.getData().size(); i++) {
                            SpyholeReceiveList.SpyholeReceive spyholeReceive = spyholeReceiveList.getData().get(i);
                            // Status -1 marks a notice that has not yet been answered. Only those
                            // for this device are accepted.
                            if (Objects.equals(spyholeReceive.getStatus(), -1) && Objects.equals(spyholeReceive.getTargetId(), event.getIotId())) {
                                recordIds.add(spyholeReceive.getRecordId());
                            }
                        }
                        // No match ends the flow here instead of sending an empty confirm request.
                        if (recordIds.size() == 0) {
                            LogUtils.dTag(TAG, "分享记录数为0，请发起分享请求");
                            spyholeReceiveFail(getString(R.string.tips_no_share_request_received));
                        } else {
                            LogUtils.dTag("SpyholeReceiveEvent", "同意分享列表");
                            agreeSpyholeReceive(recordIds);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        spyholeReceiveFail(e.getMessage());
                    }
                });
    }

    private void agreeSpyholeReceive(List<String> recordIds) {
        Map<String, Object> params = new HashMap<>();
        // agree set to 1 accepts every collected record in a single call.
        params.put("recordIdList", recordIds);
        params.put("agree", 1);
        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/uc/confirmShare")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.7")
                .setAuthType("iotAuth").setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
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


    private void recheckSpyholeReceiveStatus() {
        // The same rxPanelDevice is read again after accepting; success now leads to the backend
        // callback, and an error fails the flow instead of retrying the share chain.
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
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
     * Reached both from the first check and from the end of the share chain. It notifies the
     * backend with the event's device id, then logs out of the SDK session. Success is shown only
     * after logout succeeds; if logout fails, the view gets the failure tip even though the
     * backend was already notified.
     */
    public void spyholeReceiveCallback() {
        AliyunReceiveCallbackRequest request = new AliyunReceiveCallbackRequest();
        request.setDeviceId(event.getDeviceId());
        BthomeApi.getLockService().aliyunReceiveCallback(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                // Hiding the loading tip before spyholeReceiveSuccess clears the
                                // tip raised in checkSpyholeReceiveStatus.
                                getView().hideTips();
                                getView().spyholeReceiveSuccess(event);
                            }

                            @Override
                            public void onLogoutFailed(int errorCode, String message) {
                                LogUtils.dTag(TAG, message);
                                spyholeReceiveFail(message);
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        spyholeReceiveFail(e.getMessage());
                    }
                });
    }

    private void spyholeReceiveFail(String message) {
        // Logout runs whatever step failed, ending the SDK session whether it belongs to the
        // manager or to the user; its result is only logged.
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                LogUtils.dTag("SpyholeReceiveEvent", "退出登录成功");
            }

            @Override
            public void onLogoutFailed(int errorCode, String message) {
                LogUtils.dTag("SpyholeReceiveEvent", "退出登录失败");
            }
        });
        // The failure tip appears at once and does not wait for the logout callbacks.
        getView().showTipsFail(message, null);
    }

    public void setMuteClick(String mac, Long deviceId, boolean mute) {
        // Dismissing the tip dialog from outside cancels the pending BLE operation for this mac,
        // so the listener is registered before setMute starts it.
        getView().setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(getView(), mac).cancelOperation();
            }
        });
        setMute(mac, deviceId, mute);
    }

    private void setMute(String mac, Long deviceId, boolean mute) {
        // The second argument is true when the lock with this mac is not connected at the time of
        // the call.
        getView().showTipsLoading(R.string.tips_setting, !Lock.isConnect(mac));
        Lock.dispatch(getView(), mac)
                .setOrGetLockSetting(LockSettingEnum.VOICE_STATUS, mute ? 1 : 0)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        // The BLE callback can arrive after the view is gone; returning here skips
                        // both the server sync and the UI update.
                        if (getView() == null) {
                            return;
                        }
                        // The server is updated only after the lock accepted the setting. The
                        // success tip shows immediately, and setVolumeSuccess follows later if the
                        // server call succeeds. A server failure only shows a toast and leaves the
                        // lock setting as it is.
                        setMuteOnline(deviceId, mute);
                        getView().showTipsSuccess(getString(R.string.tips_set_success), null);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(message, null);
                    }
                });
    }

    private void setMuteOnline(Long deviceId, boolean mute) {
        LockVoiceRequest request = new LockVoiceRequest();
        request.setDeviceId(deviceId);
        request.setStatus(mute ? 1 : 0);
        BthomeApi.getLockOtherService().lockVoice(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        getView().setVolumeSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Only fills the cached account; nothing here navigates or shows a loading tip.
     */
    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult result) {
                        if (StringUtils.isNotEmpty(result.getMobile())){
                            AppUserInfo.getInstance().setAccount(result.getMobile());
                        }
                        if (StringUtils.isNotEmpty(result.getEmail())){
                            AppUserInfo.getInstance().setAccount(result.getEmail());
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
