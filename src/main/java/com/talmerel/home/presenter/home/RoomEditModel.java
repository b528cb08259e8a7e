/*
 * Submits a room edit for RoomEditFragment and takes the view through loading, success and failure
 * tips. The view's editSuccess step runs only once the success tip is dismissed.
 */
package com.talmerel.home.presenter.home;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.RoomEditFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.RoomEditRequest;
import com.dalbezo.arch.presenter.GPresenter;

public class RoomEditModel extends GPresenter<RoomEditFragment> {


    public void roomEdit(RoomEditRequest request) {
        BthomeApi.getRoomService().roomEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // The loading tip comes from ApiSubscriber's onRequest hook rather than
                        // being shown before subscribing.
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // editSuccess is deferred to the tip's dismiss listener, so the view does
                        // not move on until the success tip has been dismissed.
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().editSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failure only shows the message tip with no dismiss action, so the
                        // screen stays open for another attempt.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
