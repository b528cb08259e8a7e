/*
 * Submits a room edit for the room-editing fragment and reflects the request's progress in its
 * tips: a changing tip while pending, a success tip whose dismissal calls editSuccess, or a fail
 * tip carrying the error message.
 */
package com.talmerel.home.model.home;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.RoomEditFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.RoomEditRequest;

public class RoomEditModel extends BaseViewModel<RoomEditFragment> {

    /**
     * The caller builds the whole RoomEditRequest; it is forwarded to the room service untouched.
     */
    public void roomEdit(RoomEditRequest request) {

        BthomeApi.getRoomService().roomEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // editSuccess waits for the success tip's dismiss listener, so it fires
                        // once per successful edit, after the tip closes.
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().editSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
