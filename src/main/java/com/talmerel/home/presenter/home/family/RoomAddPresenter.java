/*
 * Sends two room-service requests on behalf of RoomAddFragment: one creates a room in a home, the
 * other fetches suggested room names. Each call takes an observable from BthomeApi, passes it
 * through getCompose(), binds it to getRxLife() and subscribes with an ApiSubscriber whose hooks
 * drive the fragment's tips and callbacks. The two methods share no state and can be called in any
 * order.
 */
package com.talmerel.home.presenter.home.family;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.RoomAddRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class RoomAddPresenter extends GPresenter<RoomAddFragment> {

    /**
     * homeId and roomName are copied into the request as given, with no null or empty check here,
     * so any validation is left to the caller or the server.
     */
    public void roomAdd(Long homeId, String roomName){

        RoomAddRequest request = new RoomAddRequest();
        request.setHomeId(homeId);
        request.setName(roomName);
        BthomeApi.getRoomService().roomAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                               @Override
                               protected void onRequest() {
                                   getView().showTipsLoading(R.string.tips_adding);
                               }

                               @Override
                               protected void onResponse(Void response) {
                                   // addRoomSuccess runs only from this dismiss listener, so the
                                   // fragment's follow-up waits until the success tip closes;
                                   // passing null as the listener would drop that callback
                                   // entirely.
                                   getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                                       @Override
                                       public void onDismiss(DialogInterface dialog) {
                                           getView().addRoomSuccess();
                                       }
                                   });
                               }

                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   // The failure tip gets no dismiss listener, so on failure the
                                   // fragment receives no callback beyond the tip itself.
                                   getView().showTipsFail(exception.getMessage(), null);
                               }
                           }
                );
    }

    /**
     * The suggested names are handed to the fragment exactly as received; an empty list is passed
     * through as well.
     */
    public void getSuggestionRoomNameList(){
        BthomeApi.getRoomService().getSuggestionRoomNameList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<String>>() {
                               @Override
                               protected void onResponse(List<String> response) {
                                    getView().getSuggestionRoomNameSuccess(response);
                               }
                               // Left empty, so this fetch shows no loading tip, unlike roomAdd.
                               @Override
                               protected void onRequest() {

                               }
                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   // A failure here only shows a short toast;
                                   // getSuggestionRoomNameSuccess is not called, so the fragment
                                   // keeps whatever suggestions it already had.
                                   ToastUtils.showShort(exception.getMessage());
                               }
                           }
                );
    }
}
