/*
 * Serves the cabinet lock detail screen with four server calls reporting to the
 * CabinetLockDetailFragment view. getDeviceInfo loads lock details and then gives the lock's id
 * and MAC to the WLSBleStateReceiver singleton as the current device; getKeyId picks one key id
 * out of the device-key list; lockBleOpenLogUpload sends Bluetooth open logs; getLockIotRecord
 * loads report records ten per page. Failures reach the user in different ways: the transfer error
 * state for device info, a toast for records, a debug log for uploads and nothing for the key
 * lookup.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import android.bluetooth.BluetoothDevice;

import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.enums.MkeySceneEnum;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockIotRecordRequest;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;
import java.util.Objects;

public class CabinetLockDetailPresenter extends GPresenter<CabinetLockDetailFragment> {

    private BluetoothDevice bluetoothDevice;

    /**
     * 获取锁信息
     *
     * @param deviceId 设备Id
     */
    public void getDeviceInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult response) {
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(response);
                        // The receiver is given the id and MAC from this response only after the
                        // view has received the data, and only on success.
                        WLSBleStateReceiver.getInstance().setCurrentDevice(response.getId(), response.getMac());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }

    /**
     * 获取钥匙ID
     *
     * @param deviceId 设备Id
     */
    public void getKeyId(Long deviceId) {
        MkeyListRequest request = new MkeyListRequest();
        request.setDeviceId(deviceId);
        // The DEVICE_KEY scene value limits the list to device keys of this device.
        request.setScene(MkeySceneEnum.DEVICE_KEY.getValue());
        BthomeApi.getMkeyService()
                .mkeyList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<MkeyResult>>() {
                    @Override
                    protected void onResponse(List<MkeyResult> response) {
                        // Entries are checked in response order and the loop stops at the first
                        // whose auth time equals 0, so only that key id reaches the view; with
                        // auth times 3600, 0, 0 the second entry's key id is used. If none match,
                        // or the list is empty, getKeyIdSuccess is not called.
                        for (MkeyResult result : response) {
                            if (Objects.equals(result.getAuthTime(), 0)) {
                                getView().getKeyIdSuccess(result.getKeyId());
                                break;

                            }
                        }
                    }

                    // A failure is ignored here, so the view receives neither a key id nor a
                    // message.
                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * 上传蓝牙开门产生的日志
     *
     * @param request 请求参数
     */
    public void lockBleOpenLogUpload(LockBleOpenLogUploadRequest request) {
        BthomeApi.getLockService()
                .lockBleOpenLogUpload(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The upload result is not shown to the user: success does nothing and
                        // failure only writes the message to the debug log.
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void response) {

                    }
                });
    }

    /**
     * 获取锁上报记录
     *
     * @param deviceId   设备Id
     * @param pageNumber 页数
     */
    public void getLockIotRecord(Long deviceId, int pageNumber) {
        LockIotRecordRequest request = new LockIotRecordRequest();
        request.setDeviceId(deviceId);
        request.setPageNo(pageNumber);
        // The page size is fixed at 10, so the caller moves through the records by changing
        // pageNumber alone.
        request.setPageSize(10);
        BthomeApi.getLockService()
                .lockIotRecord(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockIotRecordResult>() {
                    @Override
                    protected void onRequest() {

                    }

                    @Override
                    protected void onResponse(LockIotRecordResult response) {
                        // Only the records list of the result is passed on; a failure shows a
                        // short toast and makes no call on the view.
                        getView().getRecordSuccess(response.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
