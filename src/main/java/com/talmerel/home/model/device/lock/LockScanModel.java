/*
 * Scans for Bluetooth locks and prepares the data the scan screen needs to match and check them.
 * startScan and stopScan share a single callback instance and an isScan flag that the view can
 * read. getProductList builds a lookup from product code plus model to product. lockBindCheck asks
 * the server whether a found lock is free to bind.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockScanCallback;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.LockScanFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockBindCheckRequest;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockScanModel extends BaseViewModel<LockScanFragment> {
    /**
     * Tracks only whether startScan or stopScan was called last. It is not updated when the scan
     * reports failure.
     */
    private boolean isScan = false;
    private BleLockScanCallback bleLockScanCallback;

    //开始扫描
    public void startScan() {
        isScan = true;
        // The callback is created once and reused, so stopScan hands LockScan the same instance
        // that startScan registered.
        if (bleLockScanCallback == null) {
            bleLockScanCallback = new BleLockScanCallback() {
                @Override
                public void scanning(BleLockInfo bleLockInfo) {
                    // Scan results can arrive after the view is gone, so the null check drops them
                    // instead of dereferencing a detached view.
                    if (getView() == null) {
                        return;
                    }
                    getView().getBleLockListSuccess(bleLockInfo);
                }

                @Override
                public void failure(BleMessageEnum bleMessageEnum) {
                    ToastUtils.showShort(bleMessageEnum.getMessage());
                }
            };
        }
        LockScan.startScan(bleLockScanCallback);
    }

    //停止扫描
    public void stopScan() {
        isScan = false;
        LockScan.stopScan(bleLockScanCallback);
    }

    public boolean isScan() {
        return isScan;
    }

    /**
     * Requests lock products only, by setting isLock to true.
     */
    public void getProductList() {
        ProductListRequest request = new ProductListRequest();
        request.setIsLock(true);
        BthomeApi.getProductService().productList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> productResultList) {
                        Map<String, ProductResult> productResultMap = new HashMap<>();
                        for (ProductResult productResult : productResultList) {
                            // The key is the product code followed directly by the model, with no
                            // separator. For example, code "A1" and model "X" give "A1X". When two
                            // products yield the same key, the later one in the list replaces the
                            // earlier.
                            String key = StringFormat.merge("%s%s", productResult.getProductCode(), productResult.getProductModel());
                            productResultMap.put(key, productResult);
                        }
                        getView().setProductMap(productResultMap);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void lockBindCheck(LockBindCheckRequest request) {
        // A successful response with no body means the lock is not bound yet, so the tip is hidden
        // and notBind lets the view continue. Any failure shows the server message instead.
        getView().showTipsLoading(getString(R.string.tips_check_lock_binding));
        BthomeApi.getLockService().lockBindCheck(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        getView().hideTips();
                        getView().notBind();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
