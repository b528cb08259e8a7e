/*
 * Fetches the camera product list and passes it to the view so the user can pick a model. On
 * failure, the view receives only the error message.
 */
package com.talmerel.home.presenter.home.camera;

import com.talmerel.home.fragment.home.camera.CameraSelectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class CameraSelectPresenter extends GPresenter<CameraSelectFragment> {

    public void getCameraProductList() {
        ProductListRequest productListRequest = new ProductListRequest();
        // The request carries only the camera flag. Whatever list the service returns is passed to
        // the view unfiltered.
        productListRequest.setIsCamera(true);
        BthomeApi.getProductService()
                .productList(productListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> result) {
                        getView().setCameraProductList(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().getCameraProductListFail(be.getMessage());
                    }
                });
    }

}
