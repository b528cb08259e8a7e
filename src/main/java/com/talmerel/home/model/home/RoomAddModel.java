/*
 * Sends the room-creation and suggested-room-name requests for the room-adding fragment and
 * reports each outcome back to it. Both methods build a call through BthomeApi's room service,
 * pass it through getCompose() and getRxLife(), and subscribe with an ApiSubscriber whose
 * callbacks drive the fragment's tips, name list and empty layout.
 */
package com.talmerel.home.model.home;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.RoomAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.RoomAddRequest;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class RoomAddModel extends BaseViewModel<RoomAddFragment> {

    /**
     * Packs homeId and name into a RoomAddRequest exactly as given; neither is checked here, so
     * null or blank values go to the server unchanged.
     */
    public void roomAdd(Long homeId, String name) {

        RoomAddRequest request = new RoomAddRequest();
        request.setHomeId(homeId);
        request.setName(name);

        BthomeApi.getRoomService().roomAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // addRoomSuccess is deferred to the dismiss listener, so the fragment
                        // moves on only after the success tip has closed rather than while it is
                        // still showing.
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addRoomSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * hideLayoutEmptyView is called on both success and failure, so the empty layout is cleared
     * either way; a failure adds only a short toast and passes no list.
     */
    public void getSuggestionRoomNameList() {
        BthomeApi.getRoomService().getSuggestionRoomNameList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<String>>() {
                    @Override
                    protected void onResponse(List<String> data) {
                        getView().hideLayoutEmptyView();
                        getView().getRoomNameListSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
