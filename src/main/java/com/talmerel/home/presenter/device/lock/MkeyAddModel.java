/*
 * Adds an M card in two chained requests: mkeyAdd creates the card, then getMkeyInfo fetches its
 * details. The details request uses the key id returned by the server and the device id stored by
 * setDeviceId. setDeviceId has to be called before mkeyAdd, or the info request carries a null
 * device id. The loading tip from mkeyAdd stays up through both requests until a success or
 * failure tip replaces it.
 */
package com.talmerel.home.presenter.device.lock;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.MkeyAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyAddRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyAddResult;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * des：添加M卡处理逻辑类
 */
public class MkeyAddModel extends GPresenter<MkeyAddFragment> {
  /**
   * 设备编号
   */
  private Long deviceId;

  public void setDeviceId(Long deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * des：添加M卡
   */
  public void mkeyAdd(MkeyAddRequest request) {
    getView().showTipsLoading(getString(R.string.tips_waiting));
    BthomeApi.getMkeyService().mkeyAdd(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<MkeyAddResult>() {
      @Override
      protected void onResponse(MkeyAddResult data) {
        getMkeyInfo(data.getKeyId(), deviceId);
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        // If creating the card fails, no info request is made.
        getView().showTipsFail(exception.getMessage(), null);
      }
    });
  }

  private void getMkeyInfo(String keyId, Long deviceId) {
    MkeyInfoRequest request = new MkeyInfoRequest();
    request.setKeyId(keyId);
    request.setDeviceId(deviceId);
    BthomeApi.getMkeyService().mkeyInfo(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<MkeyInfoResult>() {
      @Override
      protected void onResponse(MkeyInfoResult data) {
        // The fragment only receives the card info after the user dismisses the success tip.
        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            getView().mkeyAddSuccess(data);
          }
        });
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        getView().showTipsFail(exception.getMessage(), null);
      }
    });
  }
}
