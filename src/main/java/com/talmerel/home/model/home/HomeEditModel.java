/*
 * Sends requests that create or update a home, and drives the fragment's tips dialogs. A loading
 * tip is shown from onRequest, and the request ends with either a success tip or the server's
 * error message. Both operations end by calling homeAddSuccess on the fragment, and only after the
 * success tip is dismissed.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.HomeEditFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.HomeAddRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;

public class HomeEditModel extends BaseViewModel<HomeEditFragment> {
    /**
     * A failure shows the server's message with no dismiss listener, so the fragment is not called
     * back and stays as it is.
     */
    public void homeAdd(HomeAddRequest homeAddRequest) {
        BthomeApi
                .getHomeService()
                .homeAdd(homeAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_add_success, dialog -> getView().homeAddSuccess());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Uses the changing and change-success strings, but on dismiss calls the same homeAddSuccess
     * as homeAdd, so the fragment receives an edit exactly as it receives an add.
     */
    public void homeEdit(HomeEditRequest homeEditRequest) {
        BthomeApi
                .getHomeService()
                .homeEdit(homeEditRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success, dialog -> getView().homeAddSuccess());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
