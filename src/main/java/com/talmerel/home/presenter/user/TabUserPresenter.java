/*
 * Drives the user tab by fetching the user profile and updating the avatar. Each call sends a user
 * service request through the base presenter's getCompose() and getRxLife() chain and hands the
 * result back to TabUserFragment. Errors appear as short toasts with the exception message.
 */
package com.talmerel.home.presenter.user;

import com.talmerel.home.fragment.user.TabUserFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.UpdateHeadImgRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * 用户页 Presenter
 */
public class TabUserPresenter extends GPresenter<TabUserFragment> {

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult data) {
                        getView().getUserInfoSuccess(data);
                        // hideLayoutEmptyView runs on both success and failure, so the placeholder
                        // layout goes away however the request ends.
                        getView().hideLayoutEmptyView();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }

    /**
     * 更新头像
     */
    public void updateHeadImg(UpdateHeadImgRequest request) {
        // The response has no body. The view learns of success only through upDateHeadImgSuccess;
        // on failure that method is not called and only a toast appears.
        BthomeApi.getUserService().updateHeadImg(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().upDateHeadImgSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }
}
