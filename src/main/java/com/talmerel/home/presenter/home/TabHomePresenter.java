/*
 * Feeds TabHomeFragment with the message count, the list of homes, the rooms of a given home and
 * device lists. Each comes from its own request, and its result goes to getView(). The calls keep
 * no state here, so the fragment decides their order, for example loading homes first and then
 * rooms for one home id. Home and device lists use the V2 services, while setting the primary home
 * and listing rooms use the non-V2 ones.
 */
package com.talmerel.home.presenter.home;

import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class TabHomePresenter extends GPresenter<TabHomeFragment> {

    /**
     * The server's Integer goes to getMessageSizeSuccess as is. A failure only shows a toast and
     * does not call the view.
     */
    public void haveMessage(){
        BthomeApi.getUserService().haveMessage()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Integer>() {
                    @Override
                    protected void onResponse(Integer integer) {
                        getView().getMessageSizeSuccess(integer);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void getHomeList(){
        BthomeApi.getHomeServiceV2().homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> homes) {
                        getView().getHomeListSuccess(homes);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void setHomePrimary(Long id) {
        BthomeApi.getHomeService().setHomePrimary(id)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {

                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }


    /**
     * The callback captures homeId and hands it back with the rooms. When rooms are requested for
     * several homes, each list therefore arrives tagged with its home, e.g. getRoomList(7) yields
     * getRoomListSuccess(7, rooms).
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
                        getView().getRoomListSuccess(homeId, rooms);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * The caller builds the filter in deviceListRequest, and it is forwarded unchanged to the V2
     * device list.
     */
    public void getLockList(DeviceListRequest deviceListRequest){
        BthomeApi.getDeviceServiceV2().deviceList(deviceListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {
                    @Override
                    protected void onResponse(List<Device> lockList) {
                        getView().getLockListSuccess(lockList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Shared devices arrive through the same getLockListSuccess as getLockList. The view therefore
     * cannot tell from the callback which request a list came from.
     */
    public void getSharedDeviceList(){
        BthomeApi.getDeviceServiceV2().sharedDeviceList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {
                    @Override
                    protected void onResponse(List<Device> lockList) {
                        getView().getLockListSuccess(lockList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
