/*
 * Clears a lock's temporary random passwords through the IoT panel device. init builds the
 * RxPanelDevice for an iot id and must run before clearRandomPassword. clearRandomPassword invokes
 * the CleanTempPassWord service and either reports success to the fragment or shows the error.
 */
package com.talmerel.home.presenter.device.lock;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.fragment.device.lock.PwdRandomListFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * des：视图逻辑类
 */
public class PwdRandomListModel extends GPresenter<PwdRandomListFragment> {

  private RxPanelDevice rxPanelDevice;

  public void init(String iotId) {
    rxPanelDevice = new RxPanelDevice(iotId);
  } 

  /**
   * des：清除随机密码
   */
  public void clearRandomPassword() { 
    getView().showTipsLoading(getString(R.string.v_pwd_random_clearing_random_password));
    rxPanelDevice.invokeService("CleanTempPassWord", new BaseIdentifierArgs(), true).compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {

      @Override
      public void onSuccess(Object result) {
        // The result object is not inspected, so any completion without an error counts as
        // cleared.
        getView().clearPasswordSuccess();
      }

      @Override
      public void onError(Throwable t) {
        getView().showTipsFail(t.getMessage(), null);
      }
    });
  }
}
