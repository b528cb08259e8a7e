/*
 * Loads the super mkey list with a request that has no fields set and hands it to the fragment.
 * Unlike the other list pages, this presenter shows no toast itself. Success passes null to
 * finishActionRun, and failure passes the error message instead, so the fragment decides how to
 * report errors.
 */
package com.talmerel.home.presenter.home.mkey;

import com.talmerel.home.fragment.home.mkey.MkeySuperPageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SuperMkeyListRequest;
import com.talmerel.home.net.entity.response.SuperMkeyResult;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class MkeySuperPagePresenter extends GPresenter<MkeySuperPageFragment> {

    public void getMkeyList() {
        SuperMkeyListRequest superMkeyListRequest = new SuperMkeyListRequest();
        BthomeApi.getSuperMkeyService().getSuperMkeyList(superMkeyListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<SuperMkeyResult>>(){

                    @Override
                    protected void onResponse(List<SuperMkeyResult> response) {
                        // The list is delivered before finishActionRun is called with null; a null
                        // argument marks the success case.
                        getView().getMkeyListSuccess(response);
                        getView().finishActionRun(null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // No list is delivered on failure; only the message reaches the view.
                        getView().finishActionRun(e.getMessage());
                    }

                });
    }


}
