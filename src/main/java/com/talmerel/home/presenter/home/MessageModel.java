/*
 * Drives the message list screen. Each public method sends one user-service request through the
 * same getCompose and getRxLife chain and reports the outcome to the bound MessageFragment via
 * getView(). The calls share no state in this class, so the view holds the list and any positions.
 * Failures mostly appear as a short toast of the exception message, while deletion uses the view's
 * tip dialogs.
 */
package com.talmerel.home.presenter.home;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.MessageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.request.UserMessageConfirmRequest;
import com.talmerel.home.net.entity.request.UserMessageDeleteRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class MessageModel extends GPresenter<MessageFragment> {


    /**
     * The request is forwarded unchanged. On failure the toast comes first, then
     * getAppUserMessageFail notifies the view, which receives no error details.
     */
    public void getAppUserMessage(AppUserMessageRequest request) {
        BthomeApi.getUserService().getAppUserMessage(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AppUserMessageResult>>() {
                    @Override
                    protected void onResponse(List<AppUserMessageResult> appUserMessageResults) {
                        getView().getAppUserMessageSuccess(appUserMessageResults);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getAppUserMessageFail();
                    }
                });
    }

    /**
     * Only id goes into the request. Position is never sent and is only echoed back to the view,
     * e.g. confirming id 42 shown at position 3 ends in confirmMessageSuccess(3).
     */
    public void userMessageConfirm(Long id, int position) {
        UserMessageConfirmRequest request = new UserMessageConfirmRequest();
        request.setId(id);
        BthomeApi.getUserService().userMessageConfirm(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void success) {
                        getView().confirmMessageSuccess(position);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * Takes no ids and sends no request body, and userMessageConfirmAllSuccess carries no data
     * back.
     */
    public void userMessageConfirmAll() {
        BthomeApi.getUserService().userMessageConfirmAll()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void success) {
                        getView().userMessageConfirmAllSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deleteMessage(Long id) {
        // The loading tip is shown synchronously before the request is built, not from an
        // onRequest hook.
        getView().showTipsLoading(R.string.tips_deleting);
        BthomeApi.getUserService().userMessageDelete(new UserMessageDeleteRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        // The swipe is closed first on both outcomes, so the row does not stay
                        // open after success or failure.
                        getView().closeItemSwipe();
                        getView().deleteMessageSuccess();
                        // A null dismiss listener means nothing further runs when the tip closes.
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().closeItemSwipe();
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
