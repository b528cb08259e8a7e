/*
 * Presenter for the super-mkey selection screen. It loads the same device list as the management
 * screen and sends an update request that the caller has already filled in. Results flow through
 * getCompose(), getRxLife() and an ApiSubscriber. The two calls handle failure differently: a list
 * failure is passed to the view, but an update failure is shown only as a toast.
 */
package com.talmerel.home.presenter.home.mkey.supermkey;

import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyDeviceSelectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SuperMkeyUpdateRequest;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

/**
 * 超级mkey设备选择presenter
 */
public class SuperMkeyDeviceSelectPresenter extends GPresenter<SuperMkeyDeviceSelectFragment> {

    /**
     * 获取超级mkey列表
     */
    public void getSuperMkeyList() {
        // This calls the same list endpoint as the management presenter. The result is handed to
        // the view unchanged.
        BthomeApi.getSuperMkeyService().getSuperMkeyDeviceList()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<SuperMkeyDeviceResult>>() {
                    @Override
                    protected void onResponse(List<SuperMkeyDeviceResult> superMkeyDeviceResultList) {
                        getView().getSuperMkeyListSuccess(superMkeyDeviceResultList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getSuperMkeyListFail(e.getMessage());
                    }
                });
    }

    /**
     * 更新超级mkey
     * @param request request
     */
    public void updateSuperMkey(SuperMkeyUpdateRequest request){
        // The request is sent exactly as given, so the caller must set every field the server
        // needs.
        BthomeApi.getSuperMkeyService().updateSuperMkey(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().updateSuperMkeySuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                         // The view gets no failure callback here. Only updateSuperMkeySuccess
                         // ever reaches it from this call, and the error appears as a short toast.
                         ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
