/*
 * Finds nearby locks over BLE and checks them with the server before binding. startScan() and
 * stopScan() share one reusable scan callback that passes results to the view, and isScan records
 * which of them ran last. getProductList() builds a product lookup for the view, and
 * lockBindCheck() asks the server whether a chosen lock may be bound, calling notBind() on the
 * view when it may.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockScanCallback;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockAddBleFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockBindCheckRequest;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.StringFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockAddBlePresenter extends GPresenter<LockAddBleFragment> {

    /**
     * Created on the first startScan() and reused afterwards, so stopScan() hands LockScan the
     * same instance that was registered.
     */
    private BleLockScanCallback bleLockScanCallback;
    /**
     * Reflects only the last startScan() or stopScan() call; a scan failure does not clear it.
     */
    private boolean isScan = false;

    public boolean isScan() {
        return isScan;
    }

    public void startScan() {
        isScan = true;
        if (bleLockScanCallback == null) {
            bleLockScanCallback = new BleLockScanCallback() {
                @Override
                public void scanning(BleLockInfo bleLockInfo) {
                    if (getView() == null) {
                        return;
                    }
                    // Each lock found is handed to the view as soon as the scan reports it.
                    getView().getBleLockListSuccess(bleLockInfo);
                }

                @Override
                public void failure(BleMessageEnum bleMessage) {
                    // Failures only show a toast, without a view check; the scan flag is left as
                    // it was.
                    ToastUtils.showShort(bleMessage.getMessage());
                }
            };
        }
        LockScan.startScan(bleLockScanCallback);
    }

    public void stopScan() {
        isScan = false;
        LockScan.stopScan(bleLockScanCallback);
    }

    public void getProductList() {
        ProductListRequest request = new ProductListRequest();
        request.setIsLock(true);
        BthomeApi.getProductService()
                .productList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> data) {
                        Map<String, ProductResult> map = new HashMap<>();
                        for (ProductResult item : data) {
                            // Keys join product code and model with the "%s%s" pattern and no
                            // separator. Items sharing the same pair overwrite earlier ones in the
                            // HashMap.
                            map.put(StringFormat.merge("%s%s", item.getProductCode(), item.getProductModel()), item);
                        }
                        getView().setProductMap(map);
                    }

                    @Override
                    protected void onRequest() {

                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    public void lockBindCheck(LockBindCheckRequest request) {
        // The loading tip is shown here before the request, which is why onRequest below does
        // nothing.
        getView().showTipsLoading(getString(R.string.tips_check_lock_binding));
        BthomeApi.getLockService()
                .lockBindCheck(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        // An empty success is taken to mean the lock is not yet bound, so the view
                        // is told so after the tip is hidden.
                        getView().notBind();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The server's message replaces the loading tip with a failure tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onRequest() {

                    }
                });
    }
}
