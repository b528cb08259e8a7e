/*
 * Presenter for the super-mkey unlock screen. It loads the device list, runs a Bluetooth lock
 * scan, unlocks a chosen lock, cancels a received mkey and loads the lock product catalogue.
 * Unlocking is a chain of calls. First a battery read wakes the lock. Then openLock is sent to the
 * same MAC. Every outcome then fills the shared row field with a result code, time and key id, and
 * uploads it through lockBleOpenLogUpload. The row is one instance reused across attempts and is
 * never cleared. Scanning state lives in isScan and in a lazily created callback that startScan
 * and stopScan share.
 */
package com.talmerel.home.presenter.home.mkey.supermkey;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.callback.BleLockScanCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.GetBatteryBleResult;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyOpenFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.StringFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超级MKEY开锁presenter
 */
public class SuperMkeyOpenPresenter extends GPresenter<SuperMkeyOpenFragment> {
    /**
     * 操作结果开锁成功
     */
    private final String OPEN_SUCCESS = "E0";
    /**
     * 操作结果开锁失败
     */
    private final String OPEN_FAIL = "E2";
    /**
     * 是否开启了扫描
     */
    private boolean isScan = false;
    /**
     * 开锁记录
     */
    private final LockBleOpenLogUploadRequest.Row row = new LockBleOpenLogUploadRequest.Row();
    /**
     * 门锁扫描回调
     */
    private BleLockScanCallback bleLockScanCallback;
    /**
     * This only delegates to the superclass.
     */
    @Override
    public void setView(Fragment fragment) {
        super.setView(fragment);
    }

    /**
     * 获取超级mkey列表
     */
    public void getSuperMkeyDeviceList() {
        // A list failure here shows a failure tip instead of calling a dedicated view failure
        // method.
        BthomeApi.getSuperMkeyService().getSuperMkeyDeviceList()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<SuperMkeyDeviceResult>>() {
                    @Override
                    protected void onResponse(List<SuperMkeyDeviceResult> superMkeyDeviceResultList) {
                            getView().getSuperMkeyDeviceListSuccess(superMkeyDeviceResultList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 开锁
     */
    public void openLockClick(BleLockInfo info) {
        // This public entry point passes the lock info straight to the private unlock chain.
        openLock(info);
    }

    /**
     * 开锁
     */
    private void openLock(BleLockInfo bleLockInfo) {
        //唤醒门锁
        Lock.dispatch(getView(), bleLockInfo.getMac())
                .getLockBattery()
                .setCallback(new BleLockResultCallback<GetBatteryBleResult>() {
                    @Override
                    public void success(GetBatteryBleResult result) {
                        // The view may have detached while the Bluetooth call ran. Returning here
                        // also skips the log row and the upload.
                        if (getView() == null) {
                            return;
                        }
                        // The battery level read during wake-up is stored in the row and sent with
                        // the later log, whether or not the unlock succeeds. If the wake-up step
                        // fails, this line does not run, so the row keeps any battery value from
                        // an earlier attempt.
                        row.setBattery(result.getBattery());
                        //开始开锁
                        Lock.dispatch(getView(), bleLockInfo.getMac())
                                .openLock(getView().getOpenLockEnum())
                                .setCallback(new BleLockResultCallback<BleResult>() {
                                    @Override
                                    public void success(BleResult result) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        // OPEN_SUCCESS is compared again in the upload callback to
                                        // decide whether a one-time key should leave the screen.
                                        row.setResult(OPEN_SUCCESS);
                                        row.setOperateTime(DateUtils.format(new Date()));
                                        row.setKeyId(bleLockInfo.getKeyId());
                                        if (getView() == null) {
                                            return;
                                        }
                                            // The view is told about success before the upload
                                            // starts, so the success UI does not wait for the
                                            // network.
                                            getView().openLockSuccess();
                                        //开锁上报记录到服务器
                                        lockBleOpenLogUpload(bleLockInfo);
                                    }

                                    @Override
                                    public void failure(int errorCode, String errorMessage) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        // A failed unlock is recorded and uploaded too, with the
                                        // E2 result code.
                                        row.setResult(OPEN_FAIL);
                                        row.setOperateTime(DateUtils.format(new Date()));
                                        row.setKeyId(bleLockInfo.getKeyId());

                                        //开锁失败
                                        getView().openLockFail(errorMessage);
                                        //开锁上报记录到服务器
                                        lockBleOpenLogUpload(bleLockInfo);
                                    }
                                });
                    }

                    @Override
                    public void failure(int errorCode, String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        row.setResult(OPEN_FAIL);
                        row.setOperateTime(DateUtils.format(new Date()));
                        // On this path the key id comes from the view, while the two unlock paths
                        // take it from bleLockInfo.
                        row.setKeyId(getView().getKeyId());

                        //唤醒失败
                        getView().openLockFail(errorMessage);

                        //开锁上报记录到服务器
                        lockBleOpenLogUpload(bleLockInfo);
                    }
                });
    }

    /**
     * 开锁上传日志
     */
    private void lockBleOpenLogUpload(BleLockInfo info) {
        // The list always holds exactly the one shared row, so each upload sends a single record.
        List<LockBleOpenLogUploadRequest.Row> rowList = new ArrayList<>();
        rowList.add(row);

        LockBleOpenLogUploadRequest request = new LockBleOpenLogUploadRequest();
        // The device id comes from the lock info of the attempt being reported.
        request.setDeviceId(info.getDeviceId());
        request.setData(rowList);
        BthomeApi.getLockService().lockBleOpenLogUpload(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        //如果是一次性的。并且成功开启就会获取不到mkey权限
                        if (AuthTimeEnum.parse(info.getAuthTime()) == AuthTimeEnum.ONCE && TextUtils.equals(row.getResult(), OPEN_SUCCESS)) {
                            getView().popBackAndUpdate();
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // An upload failure is only logged. The user sees no message.
                        LogUtils.d(e.getMessage());
                    }
                });
    }

    /**
     * 注销mkey
     *
     * @param request item
     */
    public void cancel(MkeyCancelReceivedRequest request) {
        // onRequest shows a cancelling indicator before the request is sent. Success and failure
        // then replace it with their own tips.
        BthomeApi.getMkeyService().mkeyCancelReceived(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        // Popping back waits until the success tip is dismissed.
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
     * 是否已经正在扫描
     *
     * @return 是否已经正在扫描
     */
    public boolean isScan() {
        // Callers can check this to avoid starting a second scan while one is running.
        return isScan;
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // The flag is set before the scan starts, and stopScan clears it.
        isScan = true;
        // The callback is created only once and then reused, so stopScan hands LockScan the same
        // instance that startScan registered.
        if (bleLockScanCallback == null) {
            bleLockScanCallback = new BleLockScanCallback() {
                @Override
                public void scanning(BleLockInfo bleLockInfo) {
                    // Results that arrive after the view has detached are dropped.
                    if (getView() == null) {
                        return;
                    }
                    getView().getBleLockListSuccess(bleLockInfo);
                }

                @Override
                public void failure(BleMessageEnum bleMessageEnum) {
                    // A scan failure is shown only as a toast. The view and the isScan flag are
                    // not updated.
                    ToastUtils.showShort(bleMessageEnum.getMessage());
                }
            };
        }
        LockScan.startScan(bleLockScanCallback);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        isScan = false;
        LockScan.stopScan(bleLockScanCallback);
    }

    /**
     * 获取产品列表
     */
    public void getProductList() {
        ProductListRequest request = new ProductListRequest();
        // Only lock products are requested.
        request.setIsLock(true);
        BthomeApi.getProductService().productList(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> productResultList) {
                        Map<String, ProductResult> productResultMap = new HashMap<>();
                        for (ProductResult productResult : productResultList) {
                            // The map key is built from the product code and product model through
                            // the "%s%s" pattern. Products that produce the same key overwrite
                            // earlier ones in the HashMap, so the last one wins.
                            productResultMap.put(StringFormat.merge("%s%s", productResult.getProductCode(), productResult.getProductModel()), productResult);
                        }
                        getView().setProductMap(productResultMap);
                    }

                    @Override
                    protected void onRequest() {

                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A catalogue failure is shown only as a toast. setProductMap is not
                        // called, so the view keeps whatever map it already had.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
