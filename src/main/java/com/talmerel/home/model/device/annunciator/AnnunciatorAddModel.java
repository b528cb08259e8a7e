/*
 * Adds a new alarm device and then refreshes the home and device tabs. A door contact is sent as a
 * DoorContactAddRequest built from the same data. Every other product code sends the original
 * request. Both paths share one subscriber, which shows the adding, success and failure tips and
 * closes the screen after the success tip.
 */
package com.talmerel.home.model.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.R;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorAddFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorAddRequest;
import com.talmerel.home.net.entity.request.DoorContactAddRequest;

import io.reactivex.rxjava3.core.Flowable;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 设备添加ViewModel
 */
public class AnnunciatorAddModel extends BaseViewModel<AnnunciatorAddFragment> {

    /**
     * 设备添加接口封装
     */
    public void addAnnunciator(AnnunciatorAddRequest annunciatorAddRequest){
        // Holds whichever of the two service calls is chosen below, so the subscription code is
        // written once.
        Flowable<Long> flowable;

        //判断门磁和其他设备操作不一样
        if(AnnunciatorEnum.parse(annunciatorAddRequest.getProductCode()).isDoorcontact()){
            // The JSON round trip copies every field whose name matches into a
            // DoorContactAddRequest. Any field that the other type lacks is dropped.
            DoorContactAddRequest io = JsonUtils.parse(JsonUtils.toJson(annunciatorAddRequest), DoorContactAddRequest.class);
            flowable = BthomeApi.getAnnunciatorService().annunciatorAdd(io);
        }else{
            // Any product code that AnnunciatorEnum does not mark as a door contact takes this
            // path with the original request.
            flowable = BthomeApi.getAnnunciatorService().annunciatorAdd(annunciatorAddRequest);
        }

        // Until this chain is subscribed, the chosen call is only built, not sent.
        flowable.compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Long>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Long data) {
                        // Both tabs are told to refresh as soon as the add succeeds, before the
                        // success tip appears.
                        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class,new EventMessage.Update()));
                        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class,new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The screen closes only when the success tip is dismissed.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

}
