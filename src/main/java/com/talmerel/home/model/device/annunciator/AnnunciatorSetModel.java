/*
 * Backs AnnunciatorSetFragment with three operations for one device id. getDeviceInfo fills the
 * screen, deleteDevice unbinds the device and unwinds to MainFragment, and defence arms or disarms
 * the device from the one-key switch. defence is the only method that reaches into the fragment's
 * view binding. It rolls the switch back when the call fails.
 */
package com.talmerel.home.model.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.dalbezo.arch.net.base.XApi;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAnnunciatorSetBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.request.AnnunciatorUnbindRequest;
import com.talmerel.home.net.entity.request.DefenceOperateRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 获取设备信息
 */
public class AnnunciatorSetModel extends BaseViewModel<AnnunciatorSetFragment> {

    /**
     * 获取设备信息
     */
    public void getDeviceInfo(Long deviceId){
        // The device id is wrapped in an AnnunciatorInfoRequest and the response is handed to
        // getDeviceInfoSuccess.
        BthomeApi.getAnnunciatorService()
                .annunciatorInfo(new AnnunciatorInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorInfo data) {
                        // Hides the transfer view before passing the info on, so the loaded
                        // content is shown.
                        getView().getTransfer().hide();
                        getView().getDeviceInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Only the message and icon are set here; no show call follows in this
                        // callback.
                        getView().getTransfer()
                                .setEmpty(e.getMessage(),R.mipmap.ic_common_empty);
                    }
                });
    }

    /**
     * 删除设备信息
     */
    public void deleteDevice(Long deviceId){
        // Unbinding is sent as an AnnunciatorUnbindRequest holding only the device id.
        BthomeApi.getAnnunciatorService()
                .annunciatorUnbind(new AnnunciatorUnbindRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // Shows a deleting tip while the unbind request runs.
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The home and device tabs are told to refresh so that they drop
                                // the unbound device.
                                EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                // popBack is given MainFragment.class here, where the other models
                                // call popBack() with no argument.
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * 设防/撤防
     */
    public void defence(Long deviceId,boolean check){
        (check ? BthomeApi.getDeviceOperateService().openDefence(new DefenceOperateRequest(deviceId))
                : BthomeApi.getDeviceOperateService().closeDefence(new DefenceOperateRequest(deviceId)))
                .compose(XApi.getScheduler())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    // defence picks openDefence when check is true and closeDefence otherwise,
                    // with the same DefenceOperateRequest. Unlike the other calls, it uses XApi's
                    // scheduler and an RxLife binding to the fragment itself, and shows no loading
                    // tip. On failure the switch is set to !check, undoing the change the user
                    // made.
                    @Override
                    protected void onFail(NetException e) {
                        ((FragmentAnnunciatorSetBinding) getView().getBind()).formOneKey.setChecked(!check);
                        // A short toast is used instead of a tip dialog, so the screen is not
                        // blocked after a failed toggle.
                        ToastUtils.showShort(e.getMessage());
                    }

                    // Success needs no action because the switch already shows the state that was
                    // requested.
                    @Override
                    protected void onResponse(Void data) {

                    }
                });
    }

}
