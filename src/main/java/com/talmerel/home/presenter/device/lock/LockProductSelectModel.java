/*
 * Loads the product list for the lock product picker. On success it hides the fragment's transfer
 * view and passes the list to the fragment; on failure the transfer view shows the empty state
 * with the error message.
 */
package com.talmerel.home.presenter.device.lock;

import com.talmerel.home.fragment.device.lock.LockProductSelectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;

public class LockProductSelectModel extends GPresenter<LockProductSelectFragment> {
  /**
   * The request is passed through unchanged, so the caller decides the filter.
   */
  public void getProductList(ProductListRequest productListRequest) {
    BthomeApi.getProductService()
      .productList(productListRequest)
      .compose(getCompose()).to(getRxLife())
      .subscribe(new ApiSubscriber<List<ProductResult>>() {
        @Override
        protected void onResponse(List<ProductResult> data) {
          getView().getTransferView().hide();
          getView().setProductList(data);
        }

        @Override
        protected void onFail(BtbutlerNetException exception) {
          getView().getTransferView().show(TransferView.TYPE_EMPTY, exception.getMessage());
        }
      });
  }
}
