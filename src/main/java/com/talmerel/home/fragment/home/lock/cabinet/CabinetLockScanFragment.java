/*
 * Runs a Bluetooth scan for cabinet locks and turns the user's pick into a bind check.
 * setProductMap gives the product-code map to the result dialog and then asks for Bluetooth and
 * location permissions, and scanning starts only once they are confirmed. Each lock found arrives
 * through the event bus in onLeScan and is added to the dialog. Picking an entry stops the scan,
 * keeps the lock in mCabinetLock and asks the presenter to check its binding by MAC.
 * cabinetLockBindCheck then passes that lock and the response on to the activation screen.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.adapter.home.lock.cabinet.CabinetLock;
import com.talmerel.home.databinding.FragmentCabientLockScanBinding;
import com.talmerel.home.dialog.CabinetLockScanResultDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.CabinetLockBindCheckResponse;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockScanPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.util.Map;

@FragmentBinder(viewBinding = FragmentCabientLockScanBinding.class, presenter = CabinetLockScanPresenter.class)
public class CabinetLockScanFragment extends GFragment<FragmentCabientLockScanBinding, CabinetLockScanPresenter> {

    /**
     * Lock chosen in the result dialog. It is set just before checkBind and read back in
     * cabinetLockBindCheck, so it must not be reassigned between the two.
     */
    private CabinetLock mCabinetLock;
    /**
     * Created in initView. setProductMap, restartScan and onLeScan all dereference it, so they
     * depend on initView having run first.
     */
    private CabinetLockScanResultDialog lockScanResultDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_add_title);

        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        lockScanResultDialog = new CabinetLockScanResultDialog(getActivity());
        lockScanResultDialog.setOnStopScanListener(new CabinetLockScanResultDialog.OnStopScanListener() {
            @Override
            public void onStopScan() {
                stopScan();
            }
        });
        lockScanResultDialog.setOnClickListener(new BaseAdapter.OnClickListener<CabinetLock>() {
            @Override
            public void onClick(int position, CabinetLock item) {
                // The dialog is closed and scanning stopped before the pick is stored.
                // mCabinetLock has to be assigned before checkBind, because the bind-check result
                // is paired with it later.
                lockScanResultDialog.dismiss();
                stopScan();
                mCabinetLock = item;
                getPresenter().checkBind(mCabinetLock.getMac());
            }
        });

        getBinder().btnStartScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                restartScan();
            }
        });
        getBinder().btnStopScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                stopScan();
            }
        });
    }


    /**
     * 设置productCode映射的产品信息，然后检查权限并开始扫描
     */
    public void setProductMap(Map<String, ProductResult> productCodeMap) {
        // The map is handed over before any scan starts, so results shown in the dialog can
        // already be matched against product codes.
        lockScanResultDialog.setProductMap(productCodeMap);
        checkPermissionStartScan();
    }

    /**
     * 功能：定位权限是否打开
     */
    private void checkPermissionStartScan() {
        // Confirming the permission prompt starts the scan. Cancelling shows a failure tip whose
        // dismissal leaves the screen, so scanning never starts without these permissions.
        DisposableDialog.showPermissions(getBaseFragmentActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        restartScan();
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                popBack();
                            }

                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Puts the UI back into its idle state: the start button shows, the stop button hides, and the
     * static icon replaces the progress bar.
     */
    private void stopScan() {
        WLSBleStateReceiver.getInstance().stopScan();
        getBinder().btnStartScan.setVisibility(View.VISIBLE);
        getBinder().btnStopScan.setVisibility(View.GONE);
        getBinder().tvScanTips.setText(R.string.lock_add_ble_stop_scan_tips);
        getBinder().ivScan.setVisibility(View.VISIBLE);
        getBinder().pbScan.setVisibility(View.GONE);
    }

    /**
     * Mirror of stopScan. The start button is hidden, and the progress bar replaces the static
     * icon.
     */
    private void restartScan() {
        WLSBleStateReceiver.getInstance().startScan();
        getBinder().btnStartScan.setVisibility(View.GONE);
        getBinder().btnStopScan.setVisibility(View.VISIBLE);
        getBinder().tvScanTips.setText(R.string.lock_add_ble_start_scan_tips);
        getBinder().ivScan.setVisibility(View.GONE);
        getBinder().pbScan.setVisibility(View.VISIBLE);
        // Locks already collected are shown again right away. With a count of zero the dialog is
        // not opened here.
        if (lockScanResultDialog.getCount() > 0) {
            lockScanResultDialog.show();
        }

    }

    /**
     * 功能：发现门锁，加入匹配列表
     */
    @Subscriber(tag = "EVENT_TAG_WLS_SCAN_CALLBACK")
    public void onLeScan(CabinetLock event) {
        // Called once for each event posted under this tag. Duplicates are passed straight to the
        // dialog, and any filtering depends on addCabinetLock.
        lockScanResultDialog.addCabinetLock(event);
    }

    @Override
    public void loadData() {
        getPresenter().getProductList();
    }

    @Override
    public void loadDataAfterAnimation() {
    }


    @Override
    public boolean isRegisterEventBus() {
        // Returning true opts this fragment into event-bus registration, which the @Subscriber
        // method onLeScan relies on to receive scan results.
        return true;
    }

    /**
     * 功能：绑定检查完成，进入激活页面
     */
    public void cabinetLockBindCheck(CabinetLockBindCheckResponse bindInfoResponse) {
        // Both the chosen lock and the bind-check response travel as Serializable extras. The scan
        // screen is then destroyed, so going back does not return to it.
        Bundle cabinetLockBundle = new Bundle();
        cabinetLockBundle.putSerializable("cabinetLock", mCabinetLock);
        cabinetLockBundle.putSerializable("cabinetLockBindCheckResponse", bindInfoResponse);
        startFragmentAndDestroyCurrent(new CabinetLockActiveFragment(), cabinetLockBundle);
    }
}
