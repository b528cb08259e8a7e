/*
 * Supports adding an alarm device from AnnunciatorAddFragment. It loads homes and then the rooms
 * of the first home, fetches the product matching a product code, and submits the new device.
 * getHomeList chains into getRoomList when at least one home exists, and getRoomList can also be
 * called directly with any home id. addAnnunciator switches to a door-contact request type when
 * the product code parses to a door contact. On success it notifies TabDeviceFragment through
 * EventBus before leaving the screen.
 */
package com.talmerel.home.presenter.home.annunciator;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.annunciator.AnnunciatorAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorAddRequest;
import com.talmerel.home.net.entity.request.DoorContactAddRequest;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.JsonUtils;
import com.rxjava.rxlife.FlowableLife;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnnunciatorAddPresenter extends GPresenter<AnnunciatorAddFragment> {

    public void getHomeList() {
        BthomeApi.getHomeService().homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> result) {
                        // The list reaches the view before the first home is flagged as selected.
                        // That home's id drives the room request, so an empty or null list leaves
                        // rooms unloaded.
                        getView().getHomeListSuccess(result);
                        if(CollectionUtils.isNotEmpty(result)){
                            result.get(0).setIsSelect(true);
                            getRoomList(result.get(0).getId());
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The rooms go to the view without the home id, so a reply cannot be matched here to the home
     * it was requested for.
     */
    public void getRoomList(Long homeId){
        RoomListRequest request = new RoomListRequest();
        request.setHomeId(homeId);
        BthomeApi.getRoomService().roomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                    @Override
                    protected void onResponse(List<Room> rooms) {
                        getView().getRoomListSuccess(rooms);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void addAnnunciator(AnnunciatorAddRequest request){
        // The variable is a raw Flowable so that one variable can hold either branch's call.
        // Because of the raw type, to(getRxLife()) yields Object and must be cast to FlowableLife
        // before subscribe.
        Flowable flowable;
        AnnunciatorEnum annunciatorEnum = AnnunciatorEnum.parse(request.getProductCode());
        if(annunciatorEnum.isDoorcontact()){
            // The door-contact request is built by serialising the request to JSON and parsing it
            // back, so values carry over by matching JSON field names.
            DoorContactAddRequest request2 = JsonUtils.parse(JsonUtils.toJson(request), DoorContactAddRequest.class);
            flowable = BthomeApi.getAnnunciatorService().annunciatorAdd(request2);
        }else {
            flowable = BthomeApi.getAnnunciatorService().annunciatorAdd(request);
        }
        ((FlowableLife) flowable.compose(getCompose())
                .to(getRxLife()))
                .subscribe(new ApiSubscriber<Long>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Long result) {
                        // The update event is posted as soon as the add succeeds, before the
                        // success tip, so it goes out whether or not the tip is ever dismissed.
                        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // popBack runs only when the success tip is dismissed.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void getProductList(String productCode){
        ProductListRequest request = new ProductListRequest();
        // The query asks only for alarm products with the given code.
        request.setIsAlarm(true);
        request.setProductCode(productCode);
        BthomeApi.getProductService().productList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ProductResult>>() {
                    @Override
                    protected void onResponse(List<ProductResult> productResults) {
                        // Only the first product is used; an empty list shows the empty state.
                        if(CollectionUtils.isEmpty(productResults)){
                            getView().getTransferView().show(TransferView.TYPE_EMPTY);
                            return;
                        }
                        // Hides any empty or error state from an earlier call before the first
                        // product is delivered.
                        getView().getTransferView().hide();
                        getView().getProductListSuccess(productResults.get(0));
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Failures show the error state with the message instead of the toast used
                        // elsewhere in this presenter.
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }
}
