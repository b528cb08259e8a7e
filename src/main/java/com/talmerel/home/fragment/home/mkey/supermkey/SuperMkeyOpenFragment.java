/*
 * Lists nearby Bluetooth locks that this multi-lock key is authorized for, and opens the one the
 * user taps. loadData asks the presenter for the product list and the key's device list.
 * getSuperMkeyDeviceListSuccess keeps the devices whose ids the key holds, then starts scanning.
 * Each scan result reaches getBleLockListSuccess, which either refreshes a listed lock's signal
 * strength or, for an authorized I7 or G7 lock, attaches key, device and product data before
 * adding it. A tap calls the presenter, whose outcome comes back through openLockSuccess or
 * openLockFail, and onDestroy stops the scan.
 */
package com.talmerel.home.fragment.home.mkey.supermkey;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.LockScanAdapter;
import com.talmerel.home.databinding.FragmentSuperMkeyOpenBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.LockBindHelpFragment;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.talmerel.home.net.entity.response.SuperMkeyResult;
import com.talmerel.home.presenter.home.mkey.supermkey.SuperMkeyOpenPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The annotation pairs this fragment with its presenter and view binding, so getPresenter and
 * getBinder return those types.
 */
@FragmentBinder(presenter = SuperMkeyOpenPresenter.class, viewBinding = FragmentSuperMkeyOpenBinding.class)
public class SuperMkeyOpenFragment extends GFragment<FragmentSuperMkeyOpenBinding, SuperMkeyOpenPresenter> {

    /**
     * Holds the rows shown in rvDevice and also serves as the lookup that stops the same MAC from
     * being listed twice.
     */
    private LockScanAdapter lockScanAdapter;
    private LockScan.LockFindListener lockFindListener;

    /**
     * Taken from the "openLockEnum" argument by ordinal and only exposed through getOpenLockEnum.
     */
    private OpenLockEnum openLockEnum;

    /**
     * Server devices that belong to mSuperMkey; while this list is empty, getBleLockListSuccess
     * drops every new scan result.
     */
    private List<SuperMkeyDeviceResult> mListSelectedSuperKey;

    /**
     * Its device id list decides which server devices go into mListSelectedSuperKey.
     */
    private SuperMkeyResult mSuperMkey;

    public String getKeyId() {
        return keyId;
    }

    public OpenLockEnum getOpenLockEnum() {
        return openLockEnum;
    }

    private String keyId;

    public void setProductMap(Map<String, ProductResult> productMap) {
        this.productMap = productMap;
    }

    /**
     * Product data keyed by product code plus model number; while it is null or empty, new scan
     * results are dropped.
     */
    private Map<String, ProductResult> productMap;




    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.mkey_open_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        // The right-hand help button opens the lock binding help screen on top of this one.
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new LockBindHelpFragment());
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        mSuperMkey = (SuperMkeyResult) getArguments().getSerializable("superMkey");
        keyId = getArguments().getString("keyId");
        // Bundle.getInt returns 0 when the key is absent, which selects the first constant; a
        // value outside the enum's range throws ArrayIndexOutOfBoundsException.
        openLockEnum = OpenLockEnum.values()[getArguments().getInt("openLockEnum")];
        mListSelectedSuperKey = new ArrayList<>();
        lockScanAdapter = new LockScanAdapter();
        // The loading tip is shown before the request so it covers the wait; openLockSuccess or
        // openLockFail then replaces it.
        lockScanAdapter.setOnClickListener(new BaseAdapter.OnClickListener<BleLockInfo>() {
            @Override
            public void onClick(int position, BleLockInfo item) {
                showTipsLoading(R.string.super_mkey_open);
                getPresenter().openLockClick(item);
            }
        });
    }

    @Override
    public void initView() {
        getBinder().rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvDevice.setAdapter(lockScanAdapter);

        getBinder().ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Shows the lock wake-up bottom dialog half a second after the view is set up, with no
        // cancel listener attached.
        DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                LockWakeUpBottomDialog lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), null);
                lockWakeUpBottomDialog.setOnCancelListener(null);
                lockWakeUpBottomDialog.show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    @Override
    public void loadData() {
        // Both requests start together; the scan does not start here but in
        // getSuperMkeyDeviceListSuccess, once the authorized devices are known.
        getPresenter().getProductList();
        getPresenter().getSuperMkeyDeviceList();
    }

    @Override
    public void loadDataAfterAnimation() {
        // Confirming the Bluetooth and location permission prompt starts the BLE scan, while
        // cancelling shows a failure tip and leaves the screen when that tip is dismissed.
        DisposableDialog.showPermissions(getBaseFragmentActivity(), true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onConfirm() {
                        BleStateReceiver.getInstance().startScan();
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(
                                R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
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



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's scan so that results no longer arrive for a destroyed view.
        stopScan();
    }

    public void openLockSuccess() {
        showTipsSuccess(R.string.super_mkey_open_success, null);
    }

    public void openLockFail(String msg) {
        showTipsFail(msg, null);
    }

    public void popBackAndUpdate() {
        // The Update event is addressed to TabDeviceFragment so the device tab can reload before
        // this screen is popped.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * Handles one scan result, which is either a signal update for a listed lock or a new row when
     * the lock passes the authorization and product checks.
     */
    public void getBleLockListSuccess(BleLockInfo bleLockInfo) {

        // A MAC that is already listed only gets its RSSI and row refreshed, and the early return
        // keeps it from being added a second time.
        for (int i = 0; i < lockScanAdapter.getDataList().size(); i++) {

            if (StringUtils.equals(lockScanAdapter.getDataList().get(i).getMac(),
                    bleLockInfo.getMac())) {
                lockScanAdapter.getDataList().get(i).setRssi(bleLockInfo.getRssi());
                lockScanAdapter.notifyItemChanged(i);
                return;
            }
        }
        // Only I7 and G7 locks can be listed; any other lock type is ignored.
        if (bleLockInfo instanceof BleI7LockInfo || bleLockInfo instanceof BleG7LockInfo) {
            if (productMap != null && !CollectionUtils.isEmpty(productMap.values()) && mListSelectedSuperKey != null && !CollectionUtils.isEmpty(mListSelectedSuperKey)) {

                boolean isAuth = false;

                // The loop has no break, so if several selected devices share the MAC, the last
                // one's key id, device id and auth time are kept.
                for (SuperMkeyDeviceResult superMkeyDeviceResult : mListSelectedSuperKey) {
                    if (superMkeyDeviceResult.getMac().equals(bleLockInfo.getMac())) {
                        bleLockInfo.setKeyId(superMkeyDeviceResult.getKeyId());
                        bleLockInfo.setDeviceId(superMkeyDeviceResult.getId());
                        bleLockInfo.setAuthTime(superMkeyDeviceResult.getAuthTime());
                        isAuth = true;
                    }
                }
                if (!isAuth) {
                    return;
                }

                // Product lookup key: product code followed by the model number
                String productCodeVersion = "0";
                String key = "";
                if (bleLockInfo instanceof BleI7LockInfo) {
                    BleI7LockInfo i7LockInfo = (BleI7LockInfo) bleLockInfo;
                    I7ProductEnum i7ProductEnum = i7LockInfo.getI7ProductEnum();
                    productCodeVersion = i7ProductEnum != null ? String.valueOf(i7ProductEnum.getModel()) : productCodeVersion;
                    key = StringFormat.merge("%s%s", bleLockInfo.getDeviceEnum().getProductCode(), productCodeVersion);

                } else {
                    key = StringFormat.merge("%s%s", bleLockInfo.getDeviceEnum().getProductCode(), productCodeVersion);
                }
                // If no product matches, the lock is still added, just without an image or name.
                ProductResult pr = productMap.get(key);
                if (pr != null) {
                    if (bleLockInfo instanceof BleI7LockInfo) {
                        ((BleI7LockInfo) bleLockInfo).setProductImgUrl(pr.getProductImgurl());

                        I7ProductEnum i7ProductEnum = ((BleI7LockInfo) bleLockInfo).getI7ProductEnum();
                        // The server product name is applied only when the I7 model is known, so
                        // unknown models keep their existing name.
                        if (i7ProductEnum != null && i7ProductEnum != I7ProductEnum.MODE_UNKNOWN) {
                            ((BleI7LockInfo) bleLockInfo).setProductName(pr.getProductName());
                        }
                    }
                    if (bleLockInfo instanceof BleG7LockInfo) {
                        ((BleG7LockInfo) bleLockInfo).setProductImgUrl(pr.getProductImgurl());
                    }
                }
                lockScanAdapter.addData(bleLockInfo);
            }
        }
    }

    private void stopScan() {
       getPresenter().stopScan();
    }

    private void restartScan() {
        getPresenter().startScan();
    }

    public void getSuperMkeyDeviceListSuccess(List<SuperMkeyDeviceResult> list) {

        // Keeps each server device whose id appears in the key's device id list, in that list's
        // order; the selection list is not cleared first, so every call appends.
        List<Long> deviceIdList = mSuperMkey.getDeviceIdList();

        for (Long deviceId : deviceIdList) {
            for (SuperMkeyDeviceResult superMkeyDeviceResult : list) {
                if (Objects.equals(deviceId, superMkeyDeviceResult.getId())) {
                    mListSelectedSuperKey.add(superMkeyDeviceResult);
                }
            }
        }
        // Scanning starts only after the selection is filled, so the first results can be matched
        // against it.
        restartScan();
    }
}
