/*
 * Scans for nearby Bluetooth locks and lets the user pick one from a result dialog, which gets
 * product data from getProductList and each found lock from getBleLockListSuccess. The screen
 * starts in the stopped state. Once the enter animation ends, Bluetooth and location permissions
 * are requested; granting them starts the scan, while refusing shows an error and leaves. Picking
 * a lock stores it and sends a bind check by MAC, and notBind then closes the dialog, stops
 * scanning and opens either product selection or activation. Destroying the fragment stops
 * scanning and closes the dialog.
 */
package com.talmerel.home.fragment.home.lock;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockAddBleBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.LockScanResultDialog;
import com.talmerel.home.fragment.device.lock.LockProductSelectFragment;
import com.talmerel.home.net.entity.request.LockBindCheckRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.lock.LockAddBlePresenter;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Map;

@FragmentBinder(presenter = LockAddBlePresenter.class, viewBinding = FragmentLockAddBleBinding.class)
public class LockAddBleFragment extends GFragment<FragmentLockAddBleBinding, LockAddBlePresenter> {

    /**
     * Lock last picked in the dialog; notBind reads it, so it is assigned before the bind check
     * request goes out.
     */
    private BleLockInfo bleLockInfo;

    private LockScanResultDialog lockScanResultDialog;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //停止扫描
        stopScan();
        //扫描结果弹窗
        lockScanResultDialog = new LockScanResultDialog(getContext());
        lockScanResultDialog.setOnStopScanListener(new LockScanResultDialog.OnStopScanListener() {
            @Override
            public void onStopScan() {
                stopScan();
            }
        });
        //弹窗条目点击事件
        lockScanResultDialog.setOnClickListener(new BaseAdapter.OnClickListener<BleLockInfo>() {
            @Override
            public void onClick(int position, BleLockInfo bleLockInfo1) {
                // Stored before the request so notBind can route on this choice afterwards.
                LockAddBleFragment.this.bleLockInfo = bleLockInfo1;
                LockBindCheckRequest lockBindCheckRequest = new LockBindCheckRequest();
                lockBindCheckRequest.setMac(LockAddBleFragment.this.bleLockInfo.getMac());
                getPresenter().lockBindCheck(lockBindCheckRequest);
            }
        });
        //重新扫描按钮
        getBinder().btnStartScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restartScan();
            }
        });
        //停止扫描按钮
        getBinder().btnStopScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                stopScan();
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getProductList();
    }

    @Override
    public void loadDataAfterAnimation() {
        DisposableDialog.showPermissions(getBaseFragmentActivity(),
                true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Granting starts the scan through BleStateReceiver rather than the
                        // presenter's startScan, which here only the rescan button uses.
                        BleStateReceiver.getInstance().startScan();
                    }

                    @Override
                    public void onCancel() {
                        // Without the permissions no scan can run, so the error tip closes this
                        // screen when it is dismissed.
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        popBack();
                                    }
                                });
                    }

                    @Override
                    public void onDismiss() {

                    }
                },
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void setProductMap(Map<String, ProductResult> productMap) {
        lockScanResultDialog.setProductMap(productMap);
    }

    public void getBleLockListSuccess(BleLockInfo bleLockInfo) {
        LogUtils.d(bleLockInfo);
        lockScanResultDialog.addBleLockInfo(bleLockInfo);
    }

    /**
     * stopScan and restartScan mirror each other: each flips the same five views between the idle
     * icon with the start button and the spinner with the stop button.
     */
    private void stopScan() {
        //停止扫描
        getPresenter().stopScan();
        getBinder().btnStartScan.setVisibility(View.VISIBLE);
        getBinder().btnStopScan.setVisibility(View.GONE);
        getBinder().tvScanTips.setText(R.string.lock_add_ble_stop_scan_tips);
        getBinder().ivScan.setVisibility(View.VISIBLE);
        getBinder().pbScan.setVisibility(View.GONE);
    }

    private void restartScan() {
        //重新扫描
        getPresenter().startScan();
        getBinder().btnStartScan.setVisibility(View.GONE);
        getBinder().btnStopScan.setVisibility(View.VISIBLE);
        getBinder().tvScanTips.setText(R.string.lock_add_ble_start_scan_tips);
        getBinder().ivScan.setVisibility(View.GONE);
        getBinder().pbScan.setVisibility(View.VISIBLE);
        //如果已有扫描到了门锁，则显示弹窗
        if (lockScanResultDialog.getCount() > 0) {
            lockScanResultDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that neither the scan nor the dialog outlives the
        // fragment.
        getPresenter().stopScan();
        lockScanResultDialog.dismiss();
    }

    public void notBind() {
        lockScanResultDialog.dismiss();
        stopScan();
        // Only an I7 lock whose product mode is MODE_UNKNOWN and whose device type is I7 goes to
        // product selection, with this screen kept on the stack; every other lock opens activation
        // and this screen is closed.
        if (bleLockInfo instanceof BleI7LockInfo &&
                ((BleI7LockInfo) bleLockInfo).getI7ProductEnum() == I7ProductEnum.MODE_UNKNOWN &&
                bleLockInfo.getDeviceEnum() == DeviceEnum.I7) {
            startFragmentWithData(new LockProductSelectFragment(), bleLockInfo);
        } else {
            startAndDestroyFragmentWithData(new LockActiveFragment(), bleLockInfo);
        }
    }
}
