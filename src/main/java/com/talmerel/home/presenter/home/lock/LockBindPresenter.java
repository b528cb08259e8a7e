/*
 * Backs the lock binding screen: each public method sends one request through BthomeApi, runs it
 * through getCompose and getRxLife, and hands the result to a matching success method on
 * LockBindFragment. Most failures only show a toast with the exception message, but a failed
 * spyhole detail request also closes the screen. getHomeList chains into getRoomList for the first
 * home returned, so a single call fills both the home and room pickers.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockBindFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockBindPresenter extends GPresenter<LockBindFragment> {

    public void getLockInfo(Long id) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(id);
        // Asks the server to leave out the authorization amount; LockDetailPresenter sets this
        // flag to true.
        lockInfoRequest.setShowAuthAmount(false);
        // Every request in these presenters follows the same chain: build the observable, pass it
        // through getCompose, convert it with getRxLife, then subscribe with an ApiSubscriber that
        // splits success from failure.
        BthomeApi.getLockServiceV2()
                .lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void getHomeList() {
        BthomeApi.getHomeService()
                .homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> data) {
                        // The view gets the list before the first home is flagged as selected. The
                        // flag is set on the same Home object, so the view sees it only if it
                        // reads the flag after this call returns.
                        getView().getHomeListSuccess(data);
                        // A null or empty list skips both the selection and the room request, so
                        // the room picker is never loaded.
                        if (CollectionUtils.isNotEmpty(data)) {
                            data.get(0).setIsSelect(true);
                            // For homes [A, B], home A is marked selected and only A's rooms are
                            // requested.
                            getRoomList(data.get(0).getId());
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Also callable on its own, for example when the user picks another home, and each call
     * replaces the room list shown.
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

    public void getSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService()
                .spyholeDetail(deviceId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse data) {
                        getView().getSpyholeDetailSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The view is popped before the toast, so the error message appears over
                        // the screen underneath instead of on a screen missing its spyhole data.
                        getView().popBack();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
