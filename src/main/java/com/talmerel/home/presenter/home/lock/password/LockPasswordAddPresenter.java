/*
 * Drives the password-add screen through three channels: the lock-info and auth-add HTTP services,
 * a Bluetooth add on the lock at the view's MAC address, and device services on an RxPanelDevice
 * for temporary random passwords. Every request reports back only through view callbacks and tip
 * dialogs, so the fragment decides each next step. init(iotId) must run before
 * createRandomPasswordList or queryRandomPasswordList, because both dereference rxPanelDevice. The
 * random-password flow clears old temporary passwords, generates new ones, and then queries the
 * resulting list.
 */
package com.talmerel.home.presenter.home.lock.password;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.RandomPasswordResponse;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.aliyun.panel.args.GenerateTempPasswordArgs;
import com.talmerel.home.fragment.home.lock.password.LockPasswordAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalbezo.arch.presenter.GPresenter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Objects;

public class LockPasswordAddPresenter extends GPresenter<LockPasswordAddFragment> {

    /**
     * Assigned only by init and null until then, so both random-password methods depend on init
     * having been called first.
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * Requests lock info for deviceId with showAuthAmount turned off and hands a successful result
     * to getLockInfoSuccess on the view.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * Records the password on the server under the "password" auth type. The view gets
     * addPwdSuccess only after the success tip is dismissed, and a failure shows the exception's
     * message.
     */
    public void addPwd(AuthAddRequest request) {
        BthomeApi.getLockAuthService().authAdd("password", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addPwdSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 添加密码到锁具上
     */
    public void addPwdDevice() {
        // The second argument is true only when Lock.isConnect reports no connection to the view's
        // MAC address.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(getView().getMac()));
        // Writes the view's password to the lock. The lock's authId is handed to
        // addPwdToDeviceSuccess; this step is separate from the server record that addPwd writes.
        Lock.dispatch(getView(), getView().getMac()).addAuth(getView().addPassword(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void success(AddAuthResult data) {
                        // The Bluetooth callback can arrive after the view has been detached, and
                        // returning early keeps methods from being called on a null view.
                        if (null == getView()) {
                            return;
                        }
                        getView().addPwdToDeviceSuccess(data.getAuthId());
                    }

                    @Override
                    public void failure(int errorcode, String message) {
                        if (null == getView()) {
                            return;
                        }
                        getView().showTipsFail(message, null);
                    }
                });
    }

    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * Chains CleanTempPassWord and then generateTempPassWord, asking for a count of 10.
     * concatArray subscribes to the second call only after the first completes. An error in either
     * call ends the stream and goes to onError, so generation never runs after a failed clean.
     */
    public void createRandomPasswordList() {
        getView().showTipsLoading(R.string.tips_creating_random_password);
        GenerateTempPasswordArgs args = new GenerateTempPasswordArgs();
        args.setTempPassWordNumber(10);
        Flowable.concatArray(
                rxPanelDevice.invokeService("CleanTempPassWord",
                        new BaseIdentifierArgs(), true),
                rxPanelDevice.invokeService("generateTempPassWord", args, false)
        ).compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {
            @Override
            public void onSuccess(Object data) {
                // onSuccess fires once for each service in the chain. Checking the subscriber's
                // execute-type identifier means the list is queried only once, after the generate
                // step, with isAdd set to true.
                if (TextUtils.equals(getExecuteType().getIdentifier(), "generateTempPassWord")) {
                    queryRandomPasswordList(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                getView().showTipsFail(R.string.tips_creating_random_password_fail, null);
            }
        });
    }

    /**
     * isAdd separates the flow that follows generation from a plain query. It changes the loading
     * text, decides whether a success tip follows, and changes how errors are shown.
     */
    public void queryRandomPasswordList(boolean isAdd) {
        if (isAdd) {
            getView().showTipsLoading(getString(R.string.tips_create_success_and_get));
        } else {
            getView().showTipsLoading("正在查询");
        }
        rxPanelDevice.invokeService("queryTempPassWord",
                new BaseIdentifierArgs(), true)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().hideTips();
                        LogUtils.dTag(LockPasswordAddPresenter.TAG, data);
                        // The service result is turned into its string form and read as JSON into
                        // RandomPasswordResponse.
                        RandomPasswordResponse response = new Gson().fromJson(data.toString(),
                                RandomPasswordResponse.class);
                        // Objects.equals keeps a null code from throwing. Any code other than 200,
                        // including null, takes the failure-tip branch.
                        if (Objects.equals(response.getCode(), 200)) {
                            getView().queryRandomPasswordListSuccess(response.getData().getTempUserPassWordList());
                        } else {
                            getView().showTipsFail(getString(R.string.tips_creating_random_password_fail),
                                    null);
                        }
                        // In the add flow a success tip is shown after the branch above, and
                        // dismissing it sends the view to its list through toList.
                        if (isAdd) {
                            getView().showTipsSuccess(getString(R.string.tips_create_success),
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getView().toList();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // In the add flow the error message is shown, and the view receives an
                        // empty list when that tip is dismissed. A plain query shows the fixed
                        // failure string instead.
                        if (isAdd) {
                            getView().showTipsFail(t.getMessage(), new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().queryRandomPasswordListSuccess(new ArrayList<>());
                                }
                            });
                        } else {
                            getView().showTipsFail(R.string.tips_creating_random_password_fail, null);
                        }
                    }
                });
    }

}
