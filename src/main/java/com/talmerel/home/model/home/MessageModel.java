/*
 * Backs the message screen: it loads the user's messages, marks one or all of them as confirmed,
 * and deletes one. Each call sends one request to the user service and reports back to
 * MessageFragment. Confirming one message carries its list position back to the fragment. Deletion
 * closes the swiped item whatever the result.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.MessageFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.request.UserMessageConfirmRequest;
import com.talmerel.home.net.entity.request.UserMessageDeleteRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class MessageModel extends BaseViewModel<MessageFragment> {

    /**
     * 查询所有消息
     *
     * @param appUserMessageRequest
     */
    public void getAppUserMessage(AppUserMessageRequest appUserMessageRequest) {
        BthomeApi
                .getUserService()
                .getAppUserMessage(appUserMessageRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AppUserMessageResult>>() {
                    @Override
                    protected void onResponse(List<AppUserMessageResult> data) {
                        // The list goes to the fragment unchanged; on failure a toast is shown
                        // first and then getAppUserMessageFail is called.
                        getView().getAppUserMessageSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getAppUserMessageFail();
                    }
                });
    }

    /**
     * 确认单条消息
     *
     * @param id 消息id
     */
    public void userMessageConfirm(int id, int position) {
        // Only the id goes to the server. The position is kept for the callback to tell the
        // fragment which row was confirmed. For example, confirming id 42 shown at position 3
        // calls confirmMessageSuccess(3).
        UserMessageConfirmRequest userMessageConfirmRequest = new UserMessageConfirmRequest();
        userMessageConfirmRequest.setId(id);
        BthomeApi
                .getUserService()
                .userMessageConfirm(userMessageConfirmRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().confirmMessageSuccess(position);
                    }

                    // A failed confirm is silent: no toast and no callback to the fragment.
                    @Override
                    protected void onFail(NetException e) {

                    }
                });
    }

    /**
     * 确认所有消息
     *
     */
    public void userMessageConfirmAll() {
        // On success the fragment is told that all messages are confirmed; on failure only a toast
        // appears.
        BthomeApi
                .getUserService()
                .userMessageConfirmAll()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().userMessageConfirmAllSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deleteMessage(int id) {
        // Unlike the other calls here, the loading tip is shown directly before the request is
        // built rather than from an onRequest callback.
        getView().showTipsLoading(R.string.tips_deleting);
        BthomeApi
                .getUserService()
                .userMessageDelete(new UserMessageDeleteRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // closeItemSwipe runs on both outcomes. On success the fragment is told of
                        // the deletion before the success tip; on failure the server's message is
                        // shown.
                        getView().closeItemSwipe();
                        getView().deleteMessageSuccess();
                        getView().showTipsSuccess(R.string.tips_delete_success,null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().closeItemSwipe();
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
