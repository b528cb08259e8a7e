/*
 * Bottom sheet that lists cabinet locks found by a scan. Callers set the product map and
 * listeners, then pass each scan result to addCabinetLock. A lock already listed with the same MAC
 * only gets its RSSI refreshed. A new lock is given the product name and image found under its
 * name in the map, appended, and the sheet is shown. Item clicks and the stop button are forwarded
 * to the caller's listeners, and initView attaches the adapter that initData creates.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.lock.cabinet.CabinetLock;
import com.talmerel.home.adapter.home.lock.cabinet.CabinetLockScanAdapter;
import com.talmerel.home.databinding.DialogLockScanResultBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@DialogBinder(viewBinding = DialogLockScanResultBinding.class)
public class CabinetLockScanResultDialog extends BottomSheetDialog<DialogLockScanResultBinding> {

    /**
     * Created in initData; getCount and addCabinetLock use it directly.
     */
    private CabinetLockScanAdapter lockScanAdapter;
    private OnStopScanListener onStopScanListener;
    private BaseAdapter.OnClickListener<CabinetLock> onClickListener;
    /**
     * Keyed by lock name. While it is null or has no values, addCabinetLock drops new locks but
     * still refreshes listed ones.
     */
    private Map<String, ProductResult> productMap;

    public void setProductMap(Map<String, ProductResult> productMap) {
        this.productMap = productMap;
    }

    public void setOnClickListener(BaseAdapter.OnClickListener<CabinetLock> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnStopScanListener(OnStopScanListener onStopScanListener) {
        this.onStopScanListener = onStopScanListener;
    }

    public CabinetLockScanResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        getBinder().rvLockScanResult.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvLockScanResult.setAdapter(lockScanAdapter);
        getBinder().btnStopScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onStopScanListener != null) {
                    onStopScanListener.onStopScan();
                }
            }
        });
    }

    @Override
    protected void initData() {
        lockScanAdapter = new CabinetLockScanAdapter();
        // The field is read at click time, so setOnClickListener also works when called after
        // initialisation.
        lockScanAdapter.setOnClickListener(new BaseAdapter.OnClickListener<CabinetLock>() {
            @Override
            public void onClick(int position, CabinetLock item) {
                if (onClickListener != null) {
                    onClickListener.onClick(position, item);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Number of listed locks; repeat scans of one MAC count once.
     */
    public int getCount() {
        return lockScanAdapter.getItemCount();
    }

    public void addCabinetLock(CabinetLock cabinetLock) {
        // Linear search by MAC. StringUtils.equals treats two null MACs as equal, so such locks
        // merge.
        for (int i = 0; i < lockScanAdapter.getDataList().size(); i++) {
            if (StringUtils.equals(lockScanAdapter.getDataList().get(i).getMac(), cabinetLock.getMac())) {
                lockScanAdapter.getDataList().get(i).setRssi(cabinetLock.getRssi());
                lockScanAdapter.notifyItemChanged(i);
                return;
            }
        }
        // This check follows the MAC loop, so RSSI updates still happen before any product map is
        // set.
        if (productMap == null || CollectionUtils.isEmpty(productMap.values())) {
            return;
        }
        String name = cabinetLock.getName();
        ProductResult product = productMap.get(name);
        // A lock whose name is missing from the map is still added, only without product name and
        // image.
        if (product != null) {
            cabinetLock.setProductName(product.getProductName());
            cabinetLock.setProductImageUrl(product.getProductImgurl());
        }
        lockScanAdapter.addData(cabinetLock);
        // Called for each new lock, so the first lock found opens the sheet.
        show();
    }

    public interface OnStopScanListener {

        /**
         * Fired by the stop button; initView does not dismiss the sheet after calling it.
         */
        void onStopScan();

    }
}
