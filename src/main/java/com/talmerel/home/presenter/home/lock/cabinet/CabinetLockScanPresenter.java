/*
 * Supports the cabinet lock scanning step: checkBind asks the server whether the lock for a
 * scanned code is already bound, and getProductList loads the products flagged as Bluetooth
 * cabinet locks. The bind check shows a loading tip, then either clears it and passes the response
 * to the view or shows a fail tip. Products are handed to the view as a map from product code to
 * product.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockScanFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CabinetLockBindCheckRequest;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.CabinetLockBindCheckResponse;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CabinetLockScanPresenter extends GPresenter<CabinetLockScanFragment> {
    /**
     * 机箱门锁设备绑定检测
     *
     * @param mac 扫码获取的二维码
     */
    public void checkBind(String mac) {
        CabinetLockBindCheckRequest request = new CabinetLockBindCheckRequest();
        // The scanned value is sent unchanged as the MAC field; no format check happens here.
        request.setMac(mac);
        BthomeApi.getCabinetLockService()
                .bindCheck(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CabinetLockBindCheckResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_check_lock_binding);
                    }

                    @Override
                    protected void onResponse(CabinetLockBindCheckResponse response) {
                        // hideTips clears the loading tip before the result reaches the view; how
                        // a bound or unbound lock is handled is left to cabinetLockBindCheck.
                        getView().hideTips();
                        getView().cabinetLockBindCheck(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取可添加的产品列表
     */
    public void getProductList() {
        ProductListRequest request = new ProductListRequest();
        // The request asks only for products flagged as Bluetooth cabinet locks.
        request.setIsBleCabinet(true);
        BthomeApi.getProductService()
                .productList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> response) {
                        Map<String, ProductResult> productMap = new HashMap<>();
                        // Each product is keyed by its product code; if two entries share a code
                        // the later one replaces the earlier, and an empty response still gives
                        // the view an empty map.
                        for (ProductResult result : response) {
                            productMap.put(result.getProductCode(), result);
                        }
                        getView().setProductMap(productMap);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onRequest() {

                    }
                });
    }
}
