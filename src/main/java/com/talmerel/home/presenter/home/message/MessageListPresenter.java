/*
 * Backs the message list screen with two server calls, loading messages for a caller-built request
 * and loading the home list, both bound to the view's lifecycle. These calls match the same-named
 * ones in MessageCenterPresenter, including how they handle failure.
 */
package com.talmerel.home.presenter.home.message;

import com.talmerel.home.fragment.home.message.MessageListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.net.entity.response.Home;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

/**
 * 文件描述：消息列表的Presenter
 */
public class MessageListPresenter extends GPresenter<MessageListFragment> {

    /**
     * 获取消息列表
     */
    public void getMessage(AppUserMessageRequest request) {
        // The request is forwarded unchanged; its contents are set by the caller.
        BthomeApi.getUserService().getAppUserMessage(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AppUserMessageResult>>() {
                    @Override
                    protected void onResponse(List<AppUserMessageResult> response) {
                        getView().getMessageSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed message load goes to the view with the server message, whereas
                        // a failed home list load only shows a toast.
                        getView().getMessageFail(e.getMessage());
                    }
                });
    }

    /**
     * 获取家庭列表
     */
    public void getHomeList(){
        BthomeApi.getHomeService().homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> response) {
                        // Homes reach the view as the server returned them.
                        getView().getHomeListSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
