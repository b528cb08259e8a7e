/*
 * Turns the content of a lock's QR code into an offline activation lookup. getActiveCode sends the
 * code data to the lock service and, when the result arrives, sends the fragment to one of three
 * screens. A lock that is already bound shows the bound notice. Otherwise an activated lock goes
 * to offline binding and a lock that is not activated goes to offline activation.
 */
package com.talmerel.home.presenter.device.lock;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.LockAddWayFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetActiveCodeRequest;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * des：锁，离线添加方式逻辑类
 */
public class LockAddWayModel extends GPresenter<LockAddWayFragment> {

  /**
   * des：通过锁的二维码信息，获取离线锁的激活码信息
   */
  public void getActiveCode(String codeData) {
    GetActiveCodeRequest request = new GetActiveCodeRequest();
    request.setCodeData(codeData);
    BthomeApi.getLockService().getActiveCode(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<GetActiveCodeResult>() {
      @Override
      protected void onRequest() {
        getView().showTipsLoading(R.string.waiting);
      }

      @Override
      protected void onResponse(GetActiveCodeResult data) {
        getView().hideTips();
        // Bound state is checked first, so a lock reported as both bound and activated never
        // reaches the binding screen.
        if(data.getIsBinded()){
          getView().uiLockIsBinded();
        }else{
          if(data.getIsActived()){
            //已激活，进入绑定
            getView().uiStartOfflineLockBindFragment(data);
          }else{
            //未激活，进入激活
            getView().uiStartOfflineLockActiveFragment(data);
          }

        }
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        getView().showTipsFail(exception.getMessage(), null);
      }
    });
  }
}
