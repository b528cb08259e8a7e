/*
 * Serves RoomManageFragment with four room-service calls: saving a new room order, deleting a
 * room, loading a home's rooms and editing a room. Each builds or receives a request, runs it
 * through getCompose() and getRxLife(), and reports back through ApiSubscriber hooks. The three
 * changing calls show a loading tip in onRequest and a fail tip carrying the exception message.
 * Loading the list reports failure through the fragment's transfer view instead. No state is kept
 * between calls; the room list and item positions live in the fragment.
 */
package com.talmerel.home.presenter.home.family;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.family.RoomManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.RoomEditRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.request.SortRoomListRequest;
import com.talmerel.home.net.entity.response.Room;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.ArrayList;
import java.util.List;

public class RoomManagePresenter extends GPresenter<RoomManageFragment> {

    /**
     * Room ids are collected in the list's iteration order, and that order is what gets saved:
     * rooms with ids 7, 3, 9 produce [7, 3, 9]. An empty list sends an empty id list, while a null
     * list throws in the loop before any request is made.
     */
    public void saveRoomListSort(Long homeParentId, List<Room> roomList){
        List<Long> idList = new ArrayList<>();
        for (Room room : roomList){
            idList.add(room.getId());
        }
        SortRoomListRequest request = new SortRoomListRequest();
        // The home id goes into the request's id field; the ordered room ids go in a separate
        // list.
        request.setId(homeParentId);
        request.setRoomList(idList);
        BthomeApi.getRoomService().sortRoomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                               @Override
                               protected void onRequest() {
                                   getView().showTipsLoading(R.string.tips_updating);
                               }

                               @Override
                               protected void onResponse(Void response) {
                                   // Success only hides the loading tip: the fragment gets no
                                   // callback and no success message, so its displayed order stays
                                   // as it was when the request was sent.
                                   getView().hideTips();
                               }

                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   getView().showTipsFail(exception.getMessage(), null);
                               }
                           }
                );
    }

    /**
     * position is never sent to the server; it is captured by the subscriber and handed to
     * deleteRoomSuccess. It must still point at the deleted room when the response arrives.
     */
    public void deleteRoom(Long roomId, Integer position){
        BthomeApi.getRoomService().roomDelete(roomId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                               @Override
                               protected void onRequest() {
                                   getView().showTipsLoading(R.string.tips_deleting);
                               }

                               @Override
                               protected void onResponse(Void response) {
                                   // The success tip has no dismiss listener, and
                                   // deleteRoomSuccess runs right away rather than after the tip
                                   // closes, unlike the add flow.
                                   getView().showTipsSuccess(R.string.tips_delete_success, null);
                                   getView().deleteRoomSuccess(position);
                               }

                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   getView().showTipsFail(exception.getMessage(), null);
                               }
                           }
                );
    }

    /**
     * Fetches the rooms of homeId and passes the list to getRoomListSuccess unchanged.
     */
    public void getRoomList(Long homeId){
        RoomListRequest request = new RoomListRequest();
        request.setHomeId(homeId);
        BthomeApi.getRoomService().roomList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                               @Override
                               protected void onResponse(List<Room> response) {
                                   getView().getRoomListSuccess(response);
                               }

                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   // 4: failure state of the transfer view
                                   getView().getTransferView().show(TransferView.TYPE_ERROR, exception.getMessage());
                               }
                           }
                );
    }

    /**
     * The request is built by the caller and sent as is.
     */
    public void roomEdit(RoomEditRequest request){
        BthomeApi.getRoomService().roomEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                               @Override
                               protected void onRequest() {
                                   getView().showTipsLoading(R.string.tips_updating);
                               }

                               @Override
                               protected void onResponse(Void response) {
                                   getView().showTipsSuccess(R.string.tips_update_success, null);
                                   // editSuccess runs immediately after the tip is shown, not when
                                   // it is dismissed.
                                   getView().editSuccess();
                               }

                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   getView().showTipsFail(exception.getMessage(), null);
                               }
                           }
                );
    }




}
