/*
 * Presenter for the room-selection screen. It loads the user's homes, loads the rooms of a chosen
 * home, records which home and room a device belongs to, and edits a home's location. Each method
 * builds or takes one request and runs the service call through the presenter's getCompose() and
 * getRxLife(). It subscribes with an ApiSubscriber whose callbacks drive DeviceRoomSelectFragment.
 * No state is kept between calls: the fragment supplies the IDs and requests and gets results back
 * through its own success methods.
 */
package com.talmerel.home.presenter.device;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceConfigBelongRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class DeviceRoomSelectModel extends GPresenter<DeviceRoomSelectFragment> {

    /**
     * Fetches the home list with no loading state shown. On failure only a toast with the
     * exception message appears, and the view gets no callback.
     */
    public void getHomeList() {
        BthomeApi.getHomeService().homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> homeList) {
                        getView().getHomeListSuccess(homeList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }

    /**
     * Loads the rooms of one home. The homeId is copied into a new RoomListRequest, and the room
     * loading state is shown before the request goes out.
     */
    public void getRoomList(Long homeId) {
        RoomListRequest request = new RoomListRequest();
        request.setHomeId(homeId);
        BthomeApi.getRoomService().roomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                    @Override
                    protected void onRequest() {
                        getView().showRoomLoading();
                    }

                    @Override
                    protected void onResponse(List<Room> roomList) {
                        // A list of size 0 switches the view to its empty-room state, and a
                        // non-empty list hides the loading state instead. In both cases the layout
                        // empty view is then hidden and the list is still delivered, so an empty
                        // list also reaches getRoomListSuccess.
                        if (roomList.size() == 0) {
                            getView().showRoomEmpty();
                        } else {
                            getView().hideRoomLoading();
                        }
                        getView().hideLayoutEmptyView();
                        getView().getRoomListSuccess(roomList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // A failed load shows the same empty-room state as a zero-size result,
                        // plus a toast of the error message.
                        getView().showRoomEmpty();
                        ToastUtils.showShort(ex.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }

    /**
     * Sends the caller-built request under a waiting tip. On success the tip is hidden before
     * configBelongSuccess is called. On failure the error text appears in a fail tip.
     */
    public void configBelong(DeviceConfigBelongRequest request) {
        BthomeApi.getDeviceService().configBelong(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_waiting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().configBelongSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }

    /**
     * Sends a home edit under the same waiting tip. On success only changeHomeLocationSuccess is
     * called on the view.
     */
    public void changeHomeLocation(HomeEditRequest request) {
        BthomeApi.getHomeService().homeEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_waiting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().changeHomeLocationSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
