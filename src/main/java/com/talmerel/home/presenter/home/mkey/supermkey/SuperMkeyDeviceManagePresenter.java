/*
 * Presenter for the super-mkey device management screen. It loads the device list, renames a
 * device and deletes a device, each through the super-mkey service, and hands every outcome to the
 * attached fragment. Each request passes through getCompose() and getRxLife() before it is
 * subscribed. An ApiSubscriber then routes the result either to onResponse or to onFail, and each
 * of those calls one view method. The presenter keeps no fields of its own, so all data reaches
 * the screen only through these view callbacks.
 */
package com.talmerel.home.presenter.home.mkey.supermkey;

import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyDeviceManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SuperMkeyDeleteRequest;
import com.talmerel.home.net.entity.request.SuperMkeyUpdateRequest;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

/**
 * 超级MKEY设备管理presenter
 */
public class SuperMkeyDeviceManagePresenter extends GPresenter<SuperMkeyDeviceManageFragment> {

    /**
     * 获取超级mkey列表
     */
    public void getSuperMkeyDeviceList() {
        // The device list goes to the view exactly as the server returned it. On failure the view
        // receives only the exception message.
        BthomeApi.getSuperMkeyService().getSuperMkeyDeviceList()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<SuperMkeyDeviceResult>>() {
                    @Override
                    protected void onResponse(List<SuperMkeyDeviceResult> superMkeyDeviceResultList) {
                        getView().getSuperMkeyDeviceListSuccess(superMkeyDeviceResultList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getSuperMkeyDeviceListFail(e.getMessage());
                    }
                });
    }

    /**
     * 修改名称
     * @param name 设备名称
     */
    public void changeSuperMkeyName(String keyId,final String name) {
        // A new request is built on every call and carries only the key id and the new name.
        SuperMkeyUpdateRequest request = new SuperMkeyUpdateRequest();
        request.setKeyId(keyId);
        request.setMkeyName(name);
        // The update endpoint answers with Void, so the new name is never read back from the
        // server.
        BthomeApi.getSuperMkeyService().updateSuperMkey(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The success callback reports the name captured from the argument, which
                        // is why the parameter is final.
                        getView().changeSuperMkeyNameSuccess(name);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().changeSuperMkeyNameFail(e.getMessage());
                    }
                });
    }

    /**
     * 删除超级mkey
     * @param keyId 设备id
     * @param dialog 提示弹框
     */
    public void deleteSuperMkey(String keyId, BtbutlerBottomTipsDialog dialog){
        // The delete request carries only the key id.
        SuperMkeyDeleteRequest request = new SuperMkeyDeleteRequest();
        request.setKeyId(keyId);
        BthomeApi.getSuperMkeyService().deleteSuperMkey(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The confirmation dialog passed in is closed only on success, before the
                        // screen pops back. On failure it stays open and a failure tip with no
                        // dismiss listener is shown over it.
                        dialog.dismiss();
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
