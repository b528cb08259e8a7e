/*
 * Serves the family home screen. It loads a home's details, its members and the list of all homes,
 * and it creates, edits or deletes homes through the home service. Each method sends one
 * independent request, composed with the base presenter's transformer and lifecycle binder. The
 * three read methods have empty start and failure hooks, so a failed load leaves the view
 * unchanged and shows nothing. addHome, deleteHome and updateHome report failures, deleteHome and
 * updateHome show a loading tip while their request runs.
 */
package com.talmerel.home.presenter.home.family;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.family.FamilyIndexFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.HomeAddRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.request.HomePersonListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.HomeInfo;
import com.talmerel.home.net.entity.response.HomePerson;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class FamilyIndexPresenter extends GPresenter<FamilyIndexFragment> {

    /**
     * Loads one home's details by id and passes them to getHomeDetailSuccess.
     */
    public void getHomeDetail(Long homeId) {
        BthomeApi.getHomeService()
                .getHomeInfo(homeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<HomeInfo>() {
                    @Override
                    protected void onResponse(HomeInfo result) {
                        getView().getHomeDetailSuccess(result);
                    }

                    // Failure is swallowed: no toast or tip appears, and the view keeps whatever
                    // details it had.
                    @Override
                    protected void onFail(BtbutlerNetException be) {

                    }

                    // Empty start hook, so this read shows no loading tip.
                    @Override
                    protected void onRequest() {

                    }
                });
    }

    /**
     * Loads the members of the given home. It follows the same silent pattern as getHomeDetail,
     * with no progress and no error shown.
     */
    public void getMemberList(Long homeId) {
        BthomeApi.getHomePersonService()
                .homePersonList(new HomePersonListRequest(homeId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<HomePerson>>() {
                    @Override
                    protected void onResponse(List<HomePerson> result) {
                        getView().getMemberListSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {

                    }

                    @Override
                    protected void onRequest() {

                    }
                });
    }

    /**
     * Passes the home list through as returned and marks no home as selected. Selection is left to
     * the view.
     */
    public void getHomeList() {
        BthomeApi.getHomeService()
                .homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> result) {
                        getView().getHomeListSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {

                    }

                    @Override
                    protected void onRequest() {

                    }
                });
    }

    /**
     * Creates a home with only its name set. A failure shows a short toast rather than the tip
     * dialog used by deleteHome and updateHome.
     */
    public void addHome(String name) {
        HomeAddRequest homeAddRequest = new HomeAddRequest();
        homeAddRequest.setName(name);
        BthomeApi.getHomeService()
                .homeAdd(homeAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {

                    }

                    @Override
                    protected void onResponse(Void result) {
                        getView().addHomeSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        ToastUtils.showShort(be.getMessage());
                    }
                });
    }

    /**
     * Deletes a home by id, showing a loading tip while the request runs.
     */
    public void deleteHome(Long id) {
        BthomeApi.getHomeService()
                .homeDelete(id)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // deleteHomeSuccess is called only after the success tip is dismissed, so
                        // the view reacts after the user has seen the confirmation.
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteHomeSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().showTipsFail(be.getMessage(),null);
                    }
                });
    }

    /**
     * Sends the edit request exactly as the caller built it, with a loading tip on start.
     */
    public void updateHome(HomeEditRequest homeEditRequest) {
        BthomeApi.getHomeService()
                .homeEdit(homeEditRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_updating);
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // On success, the view's updateHomeSuccess is called directly and this
                        // presenter shows no success tip.
                        getView().updateHomeSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().showTipsFail(be.getMessage(),null);
                    }
                });
    }
}
