/*
 * Backs the message center screen with four server calls: loading messages for a given request,
 * loading the home list, marking all messages read, and marking one message read. Each call is
 * bound to the view's lifecycle through getRxLife and reports success back to the view. Only a
 * failed message load is routed to the view; the other three show the server message as a short
 * toast instead.
 */
package com.talmerel.home.presenter.home.message;

import com.talmerel.home.fragment.home.message.MessageCenterFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.request.UserMessageConfirmRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.net.entity.response.Home;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

/**
 * 文件描述：app消息的Presenter
 */
public class MessageCenterPresenter extends GPresenter<MessageCenterFragment> {

    /**
     * 获取消息列表
     */
    public void getMessage(AppUserMessageRequest request) {
        // The request is forwarded unchanged; whatever it asks for is set by the caller.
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
                        // Failure goes to the view's getMessageFail with the server message rather
                        // than to a toast.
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
                        getView().getHomeListSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                     ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 一键全部已读
     */
    public void userMessageConfirmAll(){
        BthomeApi.getUserService().userMessageConfirmAll()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        // The view is told only that the request succeeded; no message list comes
                        // back, so any refresh of read states is left to the view.
                        getView().userMessageConfirmAllSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
    /**
     * Marks the message with the given id as read; position is never sent to the server, but the
     * callback captures it and hands it back to confirmMessageSuccess, tying the result to a row
     * in the view.
     */
    public void userMessageConfirm(Long id,final int position){
        UserMessageConfirmRequest request = new UserMessageConfirmRequest();
        request.setId(id);
        BthomeApi.getUserService().userMessageConfirm(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().confirmMessageSuccess(position);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
