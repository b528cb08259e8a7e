/*
 * Fetches the data behind the home tab: the message count, the user's homes, a home's rooms and
 * its lock devices, and marks a home as primary. Every method follows the same pattern of a
 * BthomeApi service call passed through getCompose() and getRxLife() and an ApiSubscriber that
 * hands results to TabHomeFragment. Failures differ by call: some toast, some show the empty view,
 * and some make no call at all.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class TabHomeModel extends BaseViewModel<TabHomeFragment> {

    /**
     * A failed message-count request makes no call on the view.
     */
    public void haveMessage() {
        BthomeApi.getUserService().haveMessage()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Integer>() {
                    @Override
                    protected void onResponse(Integer data) {
                        getView().getMessageSizeSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                    }
                });
    }

    /**
     * A failed home list only toasts the error; getHomeListSuccess is not called.
     */
    public void getHomeList() {
        BthomeApi.getHomeService().homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {

                    @Override
                    protected void onResponse(List<Home> data) {
                        getView().getHomeListSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Both callbacks are empty, so the view gets no signal whether the home became primary.
     */
    public void setHomePrimary(Long homeId) {
        BthomeApi.getHomeService().setHomePrimary(homeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {

                    }

                    @Override
                    protected void onFail(NetException e) {

                    }
                });
    }

    /**
     * homeId is final so the callback can hand it back with the rooms, letting the view match the
     * list to the home that was requested.
     */
    public void getRoomList(final Long homeId) {
        RoomListRequest request = new RoomListRequest();
        request.setHomeId(homeId);
        BthomeApi.getRoomService().roomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                    @Override
                    protected void onResponse(List<Room> data) {
                        getView().getRoomListSuccess(homeId, data);
                    }

                    // A failed room load shows the empty view without a toast, unlike getLockList.
                    @Override
                    protected void onFail(NetException e) {
                        getView().showEmptyView();
                    }
                });
    }

    /**
     * The caller supplies the whole DeviceListRequest; on failure both a toast and the empty view
     * are shown.
     */
    public void getLockList(DeviceListRequest request) {
        BthomeApi.getDeviceService().deviceList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {

                    @Override
                    protected void onResponse(List<Device> data) {
                        getView().getLockListSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().showEmptyView();
                    }
                });
    }
}
