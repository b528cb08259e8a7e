/*
 * Loads a product list for the given request and shows it in LockProductSelectFragment. The view's
 * transfer layer either hides, so the list can show, or displays an empty state carrying the error
 * message.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.fragment.device.lock.LockProductSelectFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;

import java.util.List;

public class LockProductSelectModel extends BaseViewModel<LockProductSelectFragment> {

    /**
     * The caller builds the request, so the filtering is decided by the fragment, not here.
     */
    public void getProductList(ProductListRequest request) {
        BthomeApi.getProductService().productList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> ProductResultList) {
                        // The transfer layer is hidden before the list is set, so the content
                        // replaces any loading or empty state.
                        getView().getTransfer().hide();
                        getView().setProductList(ProductResultList);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The empty text is set before the empty layout is shown, so the view
                        // appears with the server's message already in place.
                        getView().getTransfer().setEmpty(e.getMessage());
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }
}
