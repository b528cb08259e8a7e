/*
 * Collects locks found by a Bluetooth scan into a bottom-sheet list. The caller sets a product
 * map, then passes each scan result to addBleLockInfo. For a lock already in the list, that method
 * updates only its signal strength. For a new I7 or G7 lock, it looks up the product image and
 * name in the map, appends the lock and shows the sheet. Taps on list rows and the stop-scan
 * button go straight to the listeners the caller set.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.home.adapter.home.lock.LockScanAdapter;
import com.talmerel.home.databinding.DialogLockScanResultBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@DialogBinder(viewBinding = DialogLockScanResultBinding.class)
public class LockScanResultDialog extends BottomSheetDialog<DialogLockScanResultBinding> {

    /**
     * Receives the row position and lock for each tap; may be null, in which case taps do nothing.
     */
    private BaseAdapter.OnClickListener<BleLockInfo> onClickListener;

    private OnStopScanListener onStopScanListener;

    public interface OnStopScanListener {
        void onStopScan();
    }

    /**
     * Keys are a product code followed by a model value. While this map is null or empty,
     * addBleLockInfo adds no new locks and never shows the sheet.
     */
    private Map<String, ProductResult> productMap;

    public void setProductMap(Map<String, ProductResult> productMap) {
        this.productMap = productMap;
    }

    private LockScanAdapter lockScanAdapter;

    public void setOnClickListener(BaseAdapter.OnClickListener<BleLockInfo> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnStopScanListener(OnStopScanListener onStopScanListener) {
        this.onStopScanListener = onStopScanListener;
    }

    public LockScanResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        lockScanAdapter = new LockScanAdapter();
        // The field is read when the tap happens, so setOnClickListener works whether it is called
        // before or after initData.
        lockScanAdapter.setOnClickListener(new BaseAdapter.OnClickListener<BleLockInfo>() {
            @Override
            public void onClick(int position, BleLockInfo el) {
                if (onClickListener != null) {
                    onClickListener.onClick(position, el);
                }
            }
        });
    }

    @Override
    protected void initView() {
        getBinder().rvLockScanResult.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvLockScanResult.setAdapter(lockScanAdapter);
        // Only notifies the caller; the sheet stays open, and stopping the scan is left to the
        // listener.
        getBinder().btnStopScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onStopScanListener != null) {
                    onStopScanListener.onStopScan();
                }
            }
        });
    }

    /**
     * Reads from the adapter created in initData, so calling this before initData throws.
     */
    public int getCount() {
        return this.lockScanAdapter.getItemCount();
    }

    /**
     * Expects initData to have run, because it reads the adapter's data list.
     */
    public void addBleLockInfo(BleLockInfo bleLockInfo) {
        // Matches by MAC, so a lock seen again refreshes its rssi in place instead of adding a
        // duplicate row. This check runs before the type filter, so every listed entry is
        // refreshed.
        for (int j = 0; j < lockScanAdapter.getDataList().size(); j++) {
            if (StringUtils.equals(lockScanAdapter.getDataList().get(j).getMac(), bleLockInfo.getMac())) {
                lockScanAdapter.getDataList().get(j).setRssi(bleLockInfo.getRssi());
                lockScanAdapter.notifyItemChanged(j);
                return;
            }
        }

        // New locks of any type other than I7 or G7 are dropped.
        if (!(bleLockInfo instanceof BleI7LockInfo) && !(bleLockInfo instanceof BleG7LockInfo)) {
            return;
        }

        if (productMap != null && !CollectionUtils.isEmpty(productMap.values())) {
            String key;
            if (bleLockInfo instanceof BleI7LockInfo) {
                BleI7LockInfo bleI7LockInfo = (BleI7LockInfo) bleLockInfo;
                I7ProductEnum i7ProductEnum = bleI7LockInfo.getI7ProductEnum();
                // For example, product code "A" with model 3 gives key "A3". An I7 lock with no
                // product enum gets a "0" suffix, as every G7 lock does.
                key = StringFormat.merge("%s%s",
                        bleLockInfo.getDeviceEnum().getProductCode(),
                        i7ProductEnum != null ? String.valueOf(i7ProductEnum.getModel()) : "0");
            } else {
                key = StringFormat.merge("%s%s",
                        bleLockInfo.getDeviceEnum().getProductCode(), "0");
            }

            ProductResult productResult = productMap.get(key);

            // If no product matches, the lock is still added, just without an image or name.
            if (productResult != null) {
                if (bleLockInfo instanceof BleI7LockInfo) {
                    BleI7LockInfo bleI7LockInfo = (BleI7LockInfo) bleLockInfo;
                    bleI7LockInfo.setProductImgUrl(productResult.getProductImgurl());

                    I7ProductEnum i7ProductEnum = bleI7LockInfo.getI7ProductEnum();
                    // The product name is set only when the I7 model is known; MODE_UNKNOWN or
                    // null keeps whatever name the lock already had.
                    if (i7ProductEnum != null && i7ProductEnum != I7ProductEnum.MODE_UNKNOWN) {
                        bleI7LockInfo.setProductName(productResult.getProductName());
                    }
                }
                if (bleLockInfo instanceof BleG7LockInfo) {
                    BleG7LockInfo bleG7LockInfo = (BleG7LockInfo) bleLockInfo;
                    bleG7LockInfo.setProductImgUrl(productResult.getProductImgurl());
                }
            }

            LogUtils.d(bleLockInfo);

            // Appends at the end, so rows keep the order in which locks were first found.
            this.lockScanAdapter.addData(bleLockInfo);
            // Runs for every new lock; the first one opens the sheet, and later calls are made
            // while it is already showing.
            this.show();
        }
    }

}
