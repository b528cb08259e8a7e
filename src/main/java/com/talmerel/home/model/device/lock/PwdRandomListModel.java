/*
 * Clears all temporary passwords on a cloud-connected lock by invoking the device's
 * CleanTempPassWord service, then tells the fragment when it succeeds or shows the error in a fail
 * tip.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.fragment.device.lock.PwdRandomListFragment;

public class PwdRandomListModel extends BaseViewModel<PwdRandomListFragment> {

    private RxPanelDevice rxPanelDevice;

    /**
     * Must be called before clearRandomPassword; until then rxPanelDevice is null and clearing
     * throws NullPointerException.
     */
    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    public void clearRandomPassword() {
        getView().showTipsLoading(getString(R.string.v_pwd_random_clearing_random_password));
        rxPanelDevice.invokeService("CleanTempPassWord", new BaseIdentifierArgs(), true)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object data) {
                        // On success only clearPasswordSuccess is called; the model itself does
                        // not hide the loading tip.
                        getView().clearPasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
