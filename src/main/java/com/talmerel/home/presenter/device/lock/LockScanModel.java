/*
 * Supports the lock scan screen with three separate jobs. It runs a Bluetooth scan that passes
 * each found lock to the fragment, loads the product list into a lookup map, and asks the server
 * whether a chosen lock is already bound. isScan only records whether startScan or stopScan was
 * called last; it does not follow scanner errors.
 */
package com.talmerel.home.presenter.device.lock;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockScanCallback;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.LockScanFragment;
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

/**
 * des：锁扫描界面
 */
public class LockScanModel extends GPresenter<LockScanFragment> {
  private boolean isScan = false;

  public boolean isScan() {
    return isScan;
  }

  /**
   * Created once and reused, so stopScan hands LockScan the same callback instance that startScan
   * registered.
   */
  private BleLockScanCallback bleLockScanCallback;

  /**
   * des：开始扫描蓝牙锁，扫描到的锁设备回调给界面【Start scanning, found lock devices are passed to the view】
   */
  public void startScan() {
    isScan = true;
    if (bleLockScanCallback == null) {
      bleLockScanCallback = new BleLockScanCallback() {
        @Override
        public void scanning(BleLockInfo bleLockDeviceInfo) {
          if (getView() == null) {
            return;
          }
          // Each discovered lock is passed on one at a time as the scanner reports it.
          getView().getBleLockListSuccess(bleLockDeviceInfo);
        }

        @Override
        public void failure(BleMessageEnum bme) {
          ToastUtils.showShort(bme.getMessage());
        }
      };
    }
    LockScan.startScan(bleLockScanCallback);
  }

  /**
   * des：停止扫描【Stop scanning】
   */
  public void stopScan() {
    isScan = false;
    LockScan.stopScan(bleLockScanCallback);
  }

  public void getProductList() {
    ProductListRequest productListRequest = new ProductListRequest();
    productListRequest.setIsLock(true);
    BthomeApi.getProductService().productList(productListRequest).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<List<ProductResult>>() {
      @Override
      protected void onResponse(List<ProductResult> data) {
        Map<String, ProductResult> productMap = new HashMap<>();
        for (ProductResult productResult : data) {
          // The key is the product code followed directly by the product model, so code A1 and
          // model X2 give A1X2. A later product with the same key replaces an earlier one in the
          // map.
          productMap.put(StringFormat.merge("%s%s", productResult.getProductCode(), productResult.getProductModel()), productResult);
        }

        getView().setProductMap(productMap);
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        ToastUtils.showShort(exception.getMessage());
      }
    });
  }

  public void lockBindCheck(LockBindCheckRequest request) {
    // Only a successful response is treated as not bound. Any failure, whatever its cause, shows
    // the server message and never calls notBind.
    getView().showTipsLoading(getString(R.string.tips_check_lock_binding));
    BthomeApi.getLockService().lockBindCheck(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
      @Override
      protected void onResponse(Void data) {
        getView().hideTips();
        getView().notBind();
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        getView().showTipsFail(exception.getMessage(), null);
      }
    });
  }
}
