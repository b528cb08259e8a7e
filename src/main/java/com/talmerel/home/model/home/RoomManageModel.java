/*
 * Loads, deletes and reorders a home's rooms for the room-management fragment through BthomeApi's
 * room service. Each call is composed and bound with getCompose() and getRxLife(), and its
 * ApiSubscriber reports back to the fragment. After a successful reorder, an Update event
 * addressed to TabHomeFragment is posted on the default EventBus, which ties this screen to the
 * home tab's room list.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.RoomManageFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.request.SortRoomListRequest;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomManageModel extends BaseViewModel<RoomManageFragment> {

    public void getRoomList(Long homeId) {
        RoomListRequest request = new RoomListRequest();
        request.setHomeId(homeId);

        BthomeApi.getRoomService().roomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                    @Override
                    protected void onResponse(List<Room> data) {
                        // The empty layout is hidden on both outcomes; a failure shows only a
                        // toast and passes no list to the fragment.
                        getView().hideLayoutEmptyView();
                        getView().getRoomListSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }

    /**
     * position is not sent to the server; it is captured so deleteRoomSuccess can tell the
     * fragment which row to remove once the delete succeeds.
     */
    public void deleteRoom(Long id, final Integer position) {
        BthomeApi.getRoomService().roomDelete(id)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                        getView().deleteRoomSuccess(position);
                        // closeItemSwipe runs on success and on failure, so the swiped row is
                        // closed whatever the result.
                        getView().closeItemSwipe();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                        getView().closeItemSwipe();
                    }
                });
    }

    public void saveRoomListSort(Long homeId, List<Room> roomList) {
        // Only the room ids are sent, in the list's current order; for rooms with ids 7, 3, 5 the
        // request carries [7, 3, 5]. An empty list sends an empty id list, and a null list throws
        // here before any request.
        List<Long> roomIdList = new ArrayList<>();
        for (Room room : roomList) {
            roomIdList.add(room.getId());
        }
        SortRoomListRequest request = new SortRoomListRequest();
        // The home id goes into the request's id field, not a homeId field.
        request.setId(homeId);
        request.setRoomList(roomIdList);

        BthomeApi.getRoomService().sortRoomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        // 修改成功后刷新首页的房间列表
                        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
