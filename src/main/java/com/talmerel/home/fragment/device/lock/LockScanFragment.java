/*
 * Scans for Bluetooth locks so the user can pick one to bind. initView wires the list and the scan
 * toggle, then starts scanning in both the state receiver and the presenter. loadData fetches the
 * product list, which arrives through setProductMap. loadDataAfterAnimation requests Bluetooth and
 * location permissions and then shows the wake-up dialog and scans again, or leaves the screen on
 * refusal. Each result passed to getBleLockListSuccess either refreshes the signal of a listed
 * lock or adds a new I7 or G7 lock with its product image. Tapping a lock stores it and checks its
 * binding, and notBind then routes to model selection or binding.
 */
package com.talmerel.home.fragment.device.lock;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.LockScanAdapter;
import com.talmerel.home.databinding.FragmentLockScanBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.request.LockBindCheckRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.device.lock.LockScanModel;
import com.talmerel.home.utils.TitleHelper;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 绑定蓝牙锁 蓝牙搜索
 */
@FragmentBinder(
        presenter = LockScanModel.class,
        viewBinding = FragmentLockScanBinding.class
)
public class LockScanFragment extends GFragment<FragmentLockScanBinding, LockScanModel> {

    /**
     * Holds the locks found so far; getBleLockListSuccess de-duplicates entries by MAC.
     */
    private LockScanAdapter lockScanAdapter;

    /**
     * Lock last tapped in the list; notBind routes on this value.
     */
    private BleLockInfo bleLockInfo;

    /**
     * Product info keyed by product code followed by a model number; see getBleLockListSuccess for
     * how keys are built.
     */
    private Map<String, ProductResult> productMap;

    public void setProductMap(Map<String, ProductResult> productMap) {
        this.productMap = productMap;
    }

    /**
     * Created on first permission grant and reused after that.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    @Override
    public void initData() {
        lockScanAdapter = new LockScanAdapter();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBinder().toolbar, getString(R.string.f_lock_scan_title));
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // Empty-state view with the no-device message.
        getBinder().emptyView.show(TransferView.TYPE_EMPTY, getString(R.string.lock_scan_no_device_find));

        getBinder().scanRv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().scanRv.setAdapter(lockScanAdapter);
        // A tap only records the lock and starts a bind check; notBind later acts on the stored
        // lock.
        lockScanAdapter.setOnClickListener(new BaseAdapter.OnClickListener<BleLockInfo>() {
            @Override
            public void onClick(int position, BleLockInfo bleLockInfo) {
                // 设置当前锁的蓝牙信息
                LockScanFragment.this.bleLockInfo = bleLockInfo;
                // 判断当前蓝牙锁是否被绑定
                LockBindCheckRequest lockBindCheckRequest = new LockBindCheckRequest();
                lockBindCheckRequest.setMac(LockScanFragment.this.bleLockInfo.getMac());
                getPresenter().lockBindCheck(lockBindCheckRequest);
            }
        });

        getBinder().tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's scan flag decides whether the button stops or restarts the scan,
                // and the text and animation follow it.
                if (getPresenter().isScan()) {
                    stopScan();
                } else {
                    restartScan();
                }
            }
        });

        // Scanning is started in both the receiver singleton and the presenter.
        BleStateReceiver.getInstance().startScan();
        getPresenter().startScan();
    }

    @Override
    public void loadData() {
        getPresenter().getProductList();
    }

    @Override
    public void loadDataAfterAnimation() {
        // The dialog listener decides whether the screen carries on or closes.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm() {
                if (lockWakeUpBottomDialog == null) {
                    lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), null);
                }
                lockWakeUpBottomDialog.show();
                // Scanning starts again after permission is granted.
                getPresenter().startScan();
            }

            @Override
            public void onCancel() {
                // When permission is refused, a failure tip is shown and dismissing it leaves the
                // screen.
                showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        popBack();
                    }
                });
            }
        }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * A lock whose MAC is already listed only gets its RSSI updated and its row refreshed, so the
     * type and product checks below apply only to new locks.
     */
    public void getBleLockListSuccess(BleLockInfo bleLockInfo) {
        for (int i = 0; i < lockScanAdapter.getDataList().size(); i++) {
            BleLockInfo _bleLockInfo = lockScanAdapter.getDataList().get(i);
            if (StringUtils.equals(_bleLockInfo.getMac(), bleLockInfo.getMac())) {
                _bleLockInfo.setRssi(bleLockInfo.getRssi());
                lockScanAdapter.notifyItemChanged(i);
                return;
            }
        }
        // 只有 i7 g7
        if (!(bleLockInfo instanceof BleI7LockInfo) && !(bleLockInfo instanceof BleG7LockInfo)) {
            return;
        }
        // Until a non-empty product map is set, new locks are not added at all.
        if (productMap == null || CollectionUtils.isEmpty(productMap.values())) {
            return;
        }
        // 设置产品信息
        String key = "";
        // The I7 key is the product code plus the model number, or "0" when the model is null. For
        // example, code "X" with model 3 gives "X3".
        if (bleLockInfo instanceof BleI7LockInfo) {
            I7ProductEnum i7ProductEnum = ((BleI7LockInfo) bleLockInfo).getI7ProductEnum();
            key = StringFormat.merge("%s%s", bleLockInfo.getDeviceEnum().getProductCode()
                    , i7ProductEnum != null ? String.valueOf(i7ProductEnum.getModel()) : "0");
        } else if (bleLockInfo instanceof BleG7LockInfo) {
            // The G7 key always ends in "0".
            key = StringFormat.merge("%s%s", bleLockInfo.getDeviceEnum().getProductCode(), "0");
        }
        // With no matching product, the lock is still added, just without an image or name.
        ProductResult productResult = productMap.get(key);
        if (productResult != null) {
            if (bleLockInfo instanceof BleI7LockInfo) {
                ((BleI7LockInfo) bleLockInfo).setProductImgUrl(productResult.getProductImgurl());
                I7ProductEnum i7ProductEnum = ((BleI7LockInfo) bleLockInfo).getI7ProductEnum();
                // The product name is only set when the I7 model is known.
                if (i7ProductEnum != null && i7ProductEnum != I7ProductEnum.MODE_UNKNOWN) {
                    ((BleI7LockInfo) bleLockInfo).setProductName(productResult.getProductName());
                }
            }
            if (bleLockInfo instanceof BleG7LockInfo) {
                ((BleG7LockInfo) bleLockInfo).setProductImgUrl(productResult.getProductImgurl());
            }
        }
        lockScanAdapter.addData(bleLockInfo);
    }

    /**
     * Stops the presenter scan and puts the button, icon and tip into the idle state.
     */
    private void stopScan() {
        getPresenter().stopScan();
        getBinder().tvScan.setText(R.string.btn_start_scan);
        getBinder().ivScanEquipment.setIndeterminateDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_scan_equipment, getContext().getTheme()));
        getBinder().ivScanEquipment.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_scan_equipment, getContext().getTheme()));
        getBinder().tvScanTips.setText(R.string.tips_click_button_search);
    }

    /**
     * Starts the presenter scan and shows the stop button, the scanning animation and the scanning
     * tip.
     */
    private void restartScan() {
        getPresenter().startScan();
        getBinder().tvScan.setText(R.string.btn_stop_scan);
        getBinder().ivScanEquipment.setIndeterminateDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.scan_animation, getContext().getTheme()));
        getBinder().ivScanEquipment.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.scan_animation, getContext().getTheme()));
        getBinder().tvScanTips.setText(R.string.v_lock_scan_scan_equipment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter scan when the fragment is destroyed.
        getPresenter().stopScan();
    }

    /**
     * Stops scanning first. An I7 lock with an unknown model goes to model selection, and this
     * screen stays below it. Every other lock goes to the bind screen, which replaces this one.
     */
    public void notBind() {
        stopScan();
        if (bleLockInfo instanceof BleI7LockInfo && ((BleI7LockInfo) bleLockInfo).getI7ProductEnum() == I7ProductEnum.MODE_UNKNOWN && bleLockInfo.getDeviceEnum() == DeviceEnum.I7) {
            // 选择产品型号
            startFragmentWithData(new LockProductSelectFragment(), bleLockInfo);
        } else {
            // 跳转到锁设备绑定界面
            startAndDestroyFragmentWithData(new LockBindFragment(), bleLockInfo);
        }
    }
}
