/*
 * Fetches the product list filtered to cameras from the backend product service and hands it to
 * CameraProductSelectFragment. A failure is passed to the fragment as its error message instead of
 * being toasted here.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.camera.CameraProductSelectFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;

import java.util.List;

public class CameraProductSelectModel extends BaseViewModel<CameraProductSelectFragment> {

    public void getCameraProductList(){
        ProductListRequest request = new ProductListRequest();
        // isCamera is the only filter set on the request.
        request.setIsCamera(true);
        BthomeApi
                .getProductService()
                .productList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> productResults) {
                        getView().setCameraProductList(productResults);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The fragment receives the raw error message and decides how to show it.
                        getView().getCameraProductListFail(e.getMessage());
                    }
                });
    }
}
