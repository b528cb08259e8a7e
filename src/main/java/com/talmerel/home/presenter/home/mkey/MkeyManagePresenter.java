/*
 * Creates a super mkey with the given name on the server and reports the new key's id to the
 * fragment. Success calls the view with that id. Failure only shows the error message as a short
 * toast and never calls the fragment, so any waiting state the view set up stays as it was.
 */
package com.talmerel.home.presenter.home.mkey;

import com.talmerel.home.fragment.home.mkey.MkeyManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SuperMkeyAddRequest;
import com.talmerel.home.net.entity.response.SuperMkeyAddResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class MkeyManagePresenter extends GPresenter<MkeyManageFragment> {

    /**
     * The name is passed through as given; no empty or null check is made here before sending.
     */
    public void addSuperMkey(String mkeyName) {
        SuperMkeyAddRequest superMkeyAddRequest = new SuperMkeyAddRequest();
        superMkeyAddRequest.setMkeyName(mkeyName);
        BthomeApi.getSuperMkeyService().addSuperMkey(superMkeyAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SuperMkeyAddResult>() {
                    @Override
                    protected void onResponse(SuperMkeyAddResult response) {
                        // Only getKeyId is taken from the result; nothing else in the response
                        // reaches the view.
                        getView().addSuperMkeySuccess(response.getKeyId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
