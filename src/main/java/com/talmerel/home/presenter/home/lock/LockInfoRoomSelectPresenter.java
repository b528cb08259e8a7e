/*
 * Lets the user pick a home and room for a lock and save the choice. getHomeList fetches every
 * home, marks the one whose id matches the given homeId as selected (or the first home if none
 * matches), and then requests that home's rooms. updateDevice sends the chosen assignment and
 * tells the fragment when it succeeds. Failures in any request only show a toast.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockInfoRoomSelectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockInfoRoomSelectPresenter extends GPresenter<LockInfoRoomSelectFragment> {
    /**
     * homeId is compared with equals, so a null homeId never matches and the first home is chosen.
     */
    public void getHomeList(Long homeId) {
        BthomeApi.getHomeService()
                .homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> data) {
                        if (CollectionUtils.isNotEmpty(data)) {
                            //默认首个选中
                            Home home = data.get(0);
                            // For homes with ids [1, 2, 3] and homeId 2, home 2's name goes into
                            // the family field, home 2 is selected and rooms for 2 are requested.
                            // With homeId 9, home 1 is selected but the family field is not set
                            // here.
                            for (Home h : data) {
                                // 取出已选中的家庭信息
                                if (h.getId().equals(homeId)) {
                                    getView().getBinder().ftvFamily
                                            .setContent(h.getName());
                                    home = h;
                                    break;
                                }
                            }
                            // The selection flag and the room request come before the view gets
                            // the list, the reverse of LockBindPresenter, so the view already sees
                            // the selected flag.
                            home.setIsSelect(true);
                            getRoomList(home.getId());
                            getView().getHomeListSuccess(data);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());

                    }
                });
    }

    /**
     * Called from getHomeList, and it can also be called directly when the user changes home.
     */
    public void getRoomList(Long homeId) {
        RoomListRequest request = new RoomListRequest();
        request.setHomeId(homeId);
        BthomeApi.getRoomService()
                .roomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                    @Override
                    protected void onResponse(List<Room> data) {
                        getView().getRoomListSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Only success is reported to the view. A failure leaves the screen as it was, with a toast.
     */
    public void updateDevice(DeviceUpdateRequest request) {
        BthomeApi.getDeviceService()
                .deviceUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().updateDeviceSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
