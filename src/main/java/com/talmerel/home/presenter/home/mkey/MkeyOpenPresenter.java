/*
 * Drives the screen for a single mkey: loading its details, opening a Bluetooth lock with it,
 * renaming it and cancelling a received key. An open goes through the lock library's dispatch
 * object for the view's MAC or second MAC, and every outcome fills the shared row and uploads it
 * as an open log. The info stored by mkeyInfo decides, once that upload succeeds, whether the
 * screen pops back. Network calls pass through the base presenter's getCompose and getRxLife
 * before subscribing.
 */
package com.talmerel.home.presenter.home.mkey;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockCoreImpl;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.GetBatteryBleResult;
import com.talmerel.home.R;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.home.mkey.MkeyOpenFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.MkeyCustomizeRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.DateUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MkeyOpenPresenter extends GPresenter<MkeyOpenFragment> {

    /**
     * Result codes written into the log row; the upload handler compares the row against
     * OPEN_SUCCESS to decide whether to leave the screen.
     */
    private final String OPEN_SUCCESS = "E0";
    private final String OPEN_FAIL = "E2";
    /**
     * Set only by a successful mkeyInfo and null until then; while null, the upload handler never
     * pops back.
     */
    private MkeyInfoResult mkeyInfoResult;
    /**
     * One row shared by every open attempt: each callback overwrites result, time and key id, and
     * lockBleOpenLogUpload sends this same object, so a field an attempt does not set keeps the
     * value from an earlier attempt.
     */
    private final LockBleOpenLogUploadRequest.Row row = new LockBleOpenLogUploadRequest.Row();

    @Override
    public void setView(Fragment fragment) {
        super.setView(fragment);
        // The view is told it is looking for the lock as soon as it is attached, before any open
        // is requested.
        getView().findingLock();
    }

    public void mkeyInfo(MkeyInfoRequest mkeyInfoRequest) {
        BthomeApi.getMkeyService().mkeyInfo(mkeyInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {
                    @Override
                    protected void onResponse(MkeyInfoResult response) {
                        // Kept for lockBleOpenLogUpload, which reads its auth time after a log
                        // upload succeeds.
                        mkeyInfoResult = response;
                        getView().getMkeyInfoSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void openLockClick(String authKey) {
        // The view shows its in-progress state before any Bluetooth step; each branch of openLock
        // later ends in openLockSuccess or openLockFail, unless the view is gone by then.
        getView().startOpenLock();
        openLock(authKey);
    }

    private void openLock(String authKey) {
        LogUtils.d("openLock");
        // The cast to LockCoreImpl reaches superKeySetAuthKey, and the auth key is set on the lock
        // before any command is issued on it.
        LockCoreImpl lock = (LockCoreImpl) Lock.dispatch(getView(), getView().getMac());
        lock.superKeySetAuthKey(authKey);
        // The open is chained inside the battery callback, so the lock is opened only after a
        // battery reading succeeds; a failed reading is logged as a failed open and no open is
        // attempted.
        lock.getLockBattery().setCallback(new BleLockResultCallback<GetBatteryBleResult>() {
            @Override
            public void success(GetBatteryBleResult response) {
                LogUtils.d(" getLockBattery success");

                // The screen may have gone while the Bluetooth call ran; with no view, nothing is
                // reported and no log is uploaded.
                if (getView() == null) return;
                // Battery is recorded before opening, so the uploaded row carries it for either
                // open outcome.
                row.setBattery(response.getBattery());
                // The open mode comes from the view's getOpenLockEnum, and dispatch is called
                // again for the same MAC.
                Lock.dispatch(getView(), getView().getMac())
                        .openLock(getView().getOpenLockEnum())
                        .setCallback(new BleLockResultCallback<BleResult>() {
                            @Override
                            public void success(BleResult response) {
                                if (getView() == null) return;
                                // Result, time and key id are filled before the upload runs,
                                // because the upload sends this row as it stands.
                                row.setResult(OPEN_SUCCESS);
                                row.setOperateTime(DateUtils.format(new Date()));
                                row.setKeyId(getView().getKeyId());
                                if (getView() == null) return;
                                getView().openLockSuccess();
                                // The upload starts after the view shows success; whether the
                                // screen then closes depends on the upload's reply.
                                lockBleOpenLogUpload();
                            }

                            @Override
                            public void failure(int errorCode, String errorMsg) {
                                if (getView() == null) return;
                                row.setResult(OPEN_FAIL);
                                row.setOperateTime(DateUtils.format(new Date()));
                                row.setKeyId(getView().getKeyId());
                                // The lock's own error message is shown, and the failed attempt is
                                // still uploaded to the log.
                                getView().openLockFail(errorMsg);
                                lockBleOpenLogUpload();
                            }
                        });
            }

            @Override
            public void failure(int code, String msg) {
                LogUtils.d(" getLockBattery failure");
                if (getView() == null) return;
                row.setResult(OPEN_FAIL);
                row.setOperateTime(DateUtils.format(new Date()));
                row.setKeyId(getView().getKeyId());
                getView().openLockFail(msg);
                lockBleOpenLogUpload();
            }
        });
    }

    /**
     * Wraps the shared row in a one-element list together with the view's device id and posts it;
     * an upload failure is only logged, so the user sees no error.
     */
    private void lockBleOpenLogUpload() {
        List<LockBleOpenLogUploadRequest.Row> list = new ArrayList<>();
        list.add(row);
        LockBleOpenLogUploadRequest lockBleOpenLogUploadRequest = new LockBleOpenLogUploadRequest();
        lockBleOpenLogUploadRequest.setDeviceId(getView().getDeviceId());
        lockBleOpenLogUploadRequest.setData(list);
        BthomeApi.getLockService().lockBleOpenLogUpload(lockBleOpenLogUploadRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        // Example: info loaded with an auth time that parses to ONCE and a row
                        // result of OPEN_SUCCESS leads to popBackAndUpdate; any other auth time, a
                        // failed open, or info never loaded leaves the screen in place.
                        if(mkeyInfoResult != null
                                && AuthTimeEnum.parse(mkeyInfoResult.getAuthTime()).equals(AuthTimeEnum.ONCE)
                                && TextUtils.equals(row.getResult(), OPEN_SUCCESS)) {
                            getView().popBackAndUpdate();
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.d(e.getMessage());
                    }
                });
    }

    /**
     * value is final so the response callback can hand the new name to the view after the server
     * accepts it.
     */
    public void changeMkeyName(String keyId, final String value) {
        MkeyCustomizeRequest mkeyCustomizeRequest = new MkeyCustomizeRequest();
        mkeyCustomizeRequest.setKeyId(keyId);
        mkeyCustomizeRequest.setKeyName(value);
        BthomeApi.getMkeyService().mkeyCustomize(mkeyCustomizeRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onRequest() {
                        // The loading tip is shown when the request starts and is followed by
                        // either the success tip or the fail tip.
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        // The view takes the new name before the success tip appears, so the name
                        // shown is the one that was sent.
                        getView().changeMkeyNameSuccess(value);
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Cancels a received mkey. The screen is popped only when the success tip is dismissed, while
     * a failure shows the message and leaves the screen open.
     */
    public void cancel(MkeyCancelReceivedRequest mkeyCancelReceivedRequest) {
        BthomeApi.getMkeyService().mkeyCancelReceived(mkeyCancelReceivedRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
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
     * Waits for the second lock to be seen by the scanner before unlocking. If it is still unseen
     * after 3000 ms, a wake-up dialog is shown, but the listener stays registered until the screen
     * is destroyed, so a later find still unlocks.
     */
    public void secondBluetoothUnlockWrapper(final String authKey) {
        // The second MAC is read once, so the add and both removals use the same key even if the
        // view's value changes later.
        final String secondMac = getView().getSecondMac();
        final LockScan.LockFindListener findListener = new LockScan.LockFindListener() {
            @Override
            public void onFind() {
                // The listener removes itself on the first find, so a later find does not start a
                // second unlock.
                LockScan.removeLockFindListener(secondMac, this);
                if (getView() == null) return;
                secondMacUnlock(authKey);
            }
        };
        LockScan.addLockFindListener(secondMac, findListener);
        // Covers a lock that is never found: the listener is dropped when the view's lifecycle
        // reaches ON_DESTROY.
        getView().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LockScan.removeLockFindListener(secondMac, findListener);
                }
            }
        });

        // The delay is bound to the view; its check reads the second MAC from the view again
        // rather than using the captured secondMac.
        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                if(!LockScan.isFind(getView().getSecondMac())) {
                    LockWakeUpBottomDialog lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getView().getContext(), getView().getDeviceId());
                    // Setting a null cancel listener gives the dialog no extra action when
                    // cancelled, so cancelling it leaves the find listener in place.
                    lockWakeUpBottomDialog.setOnCancelListener(null);
                    lockWakeUpBottomDialog.show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        }, getView());

    }


    /**
     * Skips the battery read: the log's battery comes from the view, and the open goes straight to
     * the second MAC's lock with the auth key set first. Outcomes fill the row and upload it the
     * same way as in openLock.
     */
    private void secondMacUnlock(String authKey) {
        row.setBattery(getView().getBattery());
        LockCoreImpl lock = (LockCoreImpl) Lock.dispatch(getView(), getView().getSecondMac());
        lock.superKeySetAuthKey(authKey);
        lock.openLock(getView().getOpenLockEnum())
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult response) {
                        // Both outcome branches return early with no view, so nothing is uploaded
                        // once the screen is gone.
                        if (getView() == null) return;
                        row.setResult(OPEN_SUCCESS);
                        row.setOperateTime(DateUtils.format(new Date()));
                        row.setKeyId(getView().getKeyId());
                        if (getView() == null) return;
                        getView().openLockSuccess();
                        lockBleOpenLogUpload();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        if (getView() == null) return;
                        row.setResult(OPEN_FAIL);
                        row.setOperateTime(DateUtils.format(new Date()));
                        row.setKeyId(getView().getKeyId());
                        getView().openLockFail(errorMsg);
                        lockBleOpenLogUpload();
                    }
                });
    }

}
