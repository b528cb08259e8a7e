/*
 * Loads the mkeys in the MY_RECEIVER scene and passes them to the fragment. The request goes
 * through the mkey service, and the result goes to the fragment once it arrives. The fragment's
 * action is ended on success and on failure alike.
 */
package com.talmerel.home.presenter.home.mkey;

import com.talmerel.home.enums.MkeySceneEnum;
import com.talmerel.home.fragment.home.mkey.MkeyReceivePageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class MkeyReceivePagePresenter extends GPresenter<MkeyReceivePageFragment> {

    public void getMkeyList() {
        MkeyListRequest mkeyListRequest = new MkeyListRequest();
        // The scene is the only field set, and it is what separates this request from the create
        // page's, which sends MY_CREATOR.
        mkeyListRequest.setScene(MkeySceneEnum.MY_RECEIVER.getValue());
        BthomeApi.getMkeyService().mkeyList(mkeyListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<MkeyResult>>(){

                    @Override
                    protected void onResponse(List<MkeyResult> response) {
                        // finishActionRun follows the list on success and the toast on failure, so
                        // the view's pending action ends either way; on failure no list is
                        // delivered.
                        getView().getMkeyListSuccess(response);
                        getView().finishActionRun();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The failure message is shown as a short toast here, not handed to the
                        // fragment.
                        ToastUtils.showShort(e.getMessage());
                        getView().finishActionRun();
                    }

                });
    }

}
