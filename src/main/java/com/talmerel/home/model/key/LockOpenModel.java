/*
 * Drives a BLE unlock for one key and records its outcome on the server, alongside fetching the
 * key's authorization info, renaming the key and cancelling it. The unlock is a chain:
 * openLockClick tells the view, the lock battery is read, then the open command is sent, and every
 * ending of that chain fills the shared row and calls lockBleOpenLogUpload. The upload's response
 * then checks mkeyInfoResult, set by mkeyInfo, so a one-time key leaves the screen only after a
 * successful open has been logged. mkeyId must be set through setMkeyId beforehand or the logged
 * key id is null.
 */
package com.talmerel.home.model.key;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.GetBatteryBleResult;
import com.talmerel.home.R;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.key.LockOpenFragment;
import com.talmerel.home.fragment.key.TabKeyFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.MkeyCustomizeRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LockOpenModel extends BaseViewModel<LockOpenFragment> {
    /** Mkey 编号 */
    private String mkeyId;

    /** 钥匙授权信息 */
    private MkeyInfoResult mkeyInfoResult;

    /**
     * Result codes written into the log row: OPEN_SUCCESS for a completed open, OPEN_FAIL for a
     * failed battery read or open; the upload response compares against OPEN_SUCCESS.
     */
    private final String OPEN_SUCCESS = "E0";
    private final String OPEN_FAIL = "E2";

    /**
     * One row instance is reused for every unlock attempt in this model's life; each ending
     * overwrites result, time and key id, but battery is written only when the battery read
     * succeeds, so an attempt that fails at the battery step carries whatever battery value an
     * earlier attempt left.
     */
    private final LockBleOpenLogUploadRequest.Row row = new LockBleOpenLogUploadRequest.Row();


    @Override
    public void setView(LockOpenFragment view) {
        super.setView(view);

        // findingLock is called on the view just attached, each time a view is set.
        getView().findingLock();
    }

    public void mkeyInfo(MkeyInfoRequest request) {
        BthomeApi.getMkeyService().mkeyInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<MkeyInfoResult>() {

                    @Override
                    protected void onResponse(MkeyInfoResult data) {
                        // Cached so the upload response can later tell whether this key's
                        // authorization is one-time; until this succeeds, mkeyInfoResult stays
                        // null and the screen never leaves on its own.
                        mkeyInfoResult = data;
                        getView().getMkeyInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 开锁
     */
    public void openLockClick() {
        // The view is told first, so its opening state is set before the BLE chain starts.
        getView().startOpenLock();

        openLock();
    }

    private void openLock() {
        // The battery read comes first; the open command is dispatched only from its success
        // callback, so a failed battery read ends the attempt without trying to open.
        Lock.dispatch(getView(), getView().getMac())
                .getLockBattery()                                        // 获取电池
                .setCallback(new BleLockResultCallback<GetBatteryBleResult>() {
                    @Override
                    public void success(GetBatteryBleResult result) {
                        // Each callback re-checks getView() and drops the result if it is null at
                        // that point.
                        if (getView() == null) {
                            return;
                        }

                        // Battery goes into the row before the open, so both the success and the
                        // failure log of the open carry this reading.
                        row.setBattery(result.getBattery());

                        // 开锁
                        Lock.dispatch(getView(), getView().getMac())
                                .openLock(getView().getOpenLockEnum())
                                .setCallback(new BleLockResultCallback<BleResult>() {
                                    @Override
                                    public void success(BleResult result) {
                                        if (getView() == null) {
                                            return;
                                        }

                                        // The row is filled before openLockSuccess and the upload,
                                        // because lockBleOpenLogUpload reads it directly.
                                        row.setResult(OPEN_SUCCESS);
                                        row.setOperateTime(DateUtils.format(new Date()));
                                        row.setKeyId(mkeyId);
                                        if (getView() == null) {
                                            return;
                                        }
                                        getView().openLockSuccess();
                                        lockBleOpenLogUpload();
                                    }

                                    @Override
                                    public void failure(int errCode, String errMessage) {
                                        if (getView() == null) {
                                            return;
                                        }

                                        row.setResult(OPEN_FAIL);
                                        row.setOperateTime(DateUtils.format(new Date()));
                                        row.setKeyId(mkeyId);
                                        // A failed open is logged too; errMessage goes only to the
                                        // view and errCode is not used.
                                        getView().openLockFail(errMessage);
                                        lockBleOpenLogUpload();
                                    }
                                });
                    }

                    @Override
                    public void failure(int errCode, String errMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // A failed battery read is logged with the same OPEN_FAIL result as a
                        // failed open.
                        row.setResult(OPEN_FAIL);
                        row.setOperateTime(DateUtils.format(new Date()));
                        row.setKeyId(mkeyId);
                        getView().openLockFail(errMessage);
                        lockBleOpenLogUpload();
                    }
                });
    }

    /**
     * 上传门锁的开锁记录
     */
    private void lockBleOpenLogUpload() {
        // Wraps the single shared row in a one-element list; the device id is read from the view
        // at upload time.
        List<LockBleOpenLogUploadRequest.Row> data = new ArrayList<>();
        data.add(row);

        LockBleOpenLogUploadRequest request = new LockBleOpenLogUploadRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setData(data);

        BthomeApi.getLockService().lockBleOpenLogUpload(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // 如果是一次性授权，点击开锁后返回开锁成功才移除
                        if (mkeyInfoResult != null
                                && AuthTimeEnum.parse(mkeyInfoResult.getAuthTime()).equals(AuthTimeEnum.ONCE)
                                && TextUtils.equals(row.getResult(), OPEN_SUCCESS)) {
                            // Leaves only when all three hold: key info was loaded, its auth time
                            // parses to ONCE, and the logged result is OPEN_SUCCESS; a failed open
                            // or a failed upload keeps the screen open.
                            getView().popBackAndUpdate();
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Upload failures are only logged, not shown, so the unlock result already
                        // shown to the user stands.
                        LogUtils.d(e.getMessage());
                    }
                });
    }

    public void changeMkeyName(String keyId, final String keyName) {
        MkeyCustomizeRequest request = new MkeyCustomizeRequest();
        request.setKeyId(keyId);
        request.setKeyName(keyName);
        BthomeApi.getMkeyService().mkeyCustomize(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // keyName is final so the callback can pass the new name to the view,
                        // which is updated before the success tip appears.
                        getView().changeMkeyNameSuccess(keyName);
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void cancel(MkeyCancelReceivedRequest request) {
        BthomeApi.getMkeyService().mkeyCancelReceived(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // 通知钥匙页面刷新列表
                        EventBus.getDefault().post(EventMessage.create(TabKeyFragment.class, new EventMessage.Update()));
                        // The key tab is told to refresh before the success tip shows; popBack
                        // waits for the tip's dismissal.
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Must be called before an unlock for the log row to carry a key id.
     */
    public void setMkeyId(String mkeyId) {
        this.mkeyId = mkeyId;
    }
}
