/*
 * Loads homes and rooms for the device location picker and saves the selected placement on the
 * server. Each method makes one service call, goes through the shared compose and lifecycle
 * binding, and reports the result to the fragment. Failures for home and room lists appear as
 * toasts, while the two save calls show them in the tips dialog.
 */
package com.talmerel.home.model.device;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceConfigBelongRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * @Description: 设备配置 - 位置选择 ViewModel
 */
public class DeviceRoomSelectModel extends BaseViewModel<DeviceRoomSelectFragment> {

    /**
     * Fetches all homes with no parameters. On failure only a toast is shown, so the fragment
     * keeps whatever list it already had.
     */
    public void getHomeList() {
        BthomeApi.getHomeService().homeList()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {

                    @Override
                    protected void onResponse(List<Home> homes) {
                        getView().getHomeListSuccess(homes);
                    }

                    @Override
                    protected void onFail(NetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }

    /**
     * Loads the rooms of the given home. The loading indicator is shown when the request starts.
     */
    public void getRoomList(Long id) {
        RoomListRequest roomListRequest = new RoomListRequest();
        roomListRequest.setHomeId(id);
        BthomeApi.getRoomService().roomList(roomListRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {

                    @Override
                    protected void onRequest() {
                        getView().showRoomLoading();
                    }

                    @Override
                    protected void onResponse(List<Room> rooms) {
                        // An empty result switches the room area to its empty state; otherwise
                        // only the loading indicator is hidden. In both cases the list, even if
                        // empty, is passed on.
                        if (rooms.size() == 0) {
                            getView().showRoomEmpty();
                        } else {
                            getView().hideRoomLoading();
                        }
                        getView().hideLayoutEmptyView();
                        getView().getRoomListSuccess(rooms);
                    }

                    @Override
                    protected void onFail(NetException ex) {
                        // On failure the room area is put into its empty state before the toast
                        // appears, so it does not stay in the loading state.
                        getView().showRoomEmpty();
                        ToastUtils.showShort(ex.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }

    /**
     * Saves the device's placement. The waiting tips dialog is hidden before the fragment is told
     * the save succeeded.
     */
    public void configBelong(DeviceConfigBelongRequest request) {
        BthomeApi.getDeviceService().configBelong(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_waiting);
                    }

                    @Override
                    protected void onResponse(Void v) {
                        getView().hideTips();
                        getView().configBelongSuccess();
                    }

                    @Override
                    protected void onFail(NetException ex) {
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }

    /**
     * Saves an edited home through the home edit service. On success only
     * changeHomeLocationSuccess is called, and the tips dialog opened in onRequest is not hidden
     * here.
     */
    public void changeHomeLocation(HomeEditRequest request) {
        BthomeApi.getHomeService().homeEdit(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_waiting);
                    }

                    @Override
                    protected void onResponse(Void unused) {
                        getView().changeHomeLocationSuccess();
                    }

                    @Override
                    protected void onFail(NetException ex) {
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
