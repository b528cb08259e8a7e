/*
 * Reads and regenerates a lock's temporary passwords through cloud device services.
 * createRandomPasswordList runs a clean call and then a generate call in order. Once generation
 * reports success it calls queryRandomPasswordList(true), which fetches the new list, shows it
 * and, after a success tip is dismissed, moves the view to the list. init must run first to create
 * the RxPanelDevice that both methods use.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.RandomPasswordResponse;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.aliyun.panel.args.GenerateTempPasswordArgs;
import com.talmerel.home.fragment.device.lock.PwdRandomFragment;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Objects;

public class PwdRandomModel extends BaseViewModel<PwdRandomFragment> {

    private RxPanelDevice rxPanelDevice;

    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * needCreateSuccessVisible is true when called after creation. It adds the loading and success
     * tips, and on failure it picks a fail tip over the error layout.
     */
    public void queryRandomPasswordList(boolean needCreateSuccessVisible) {
        if (needCreateSuccessVisible) {
            getView().showTipsLoading(getString(R.string.tips_create_success_and_get));
        }

        rxPanelDevice.invokeService("queryTempPassWord", new BaseIdentifierArgs(), true).compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {
            @Override
            public void onSuccess(Object data) {
                // Any tip and the empty view are hidden before the reply is parsed.
                getView().hideTips();
                getView().hideLayoutEmptyView();
                LogUtils.dTag(TAG, data);
                // The reply is parsed from its string form with Gson. Only code 200 passes the
                // list to the view; the success-tip block below runs whatever the code was.
                RandomPasswordResponse response = new Gson().fromJson(data.toString(), RandomPasswordResponse.class);
                if (Objects.equals(response.getCode(), 200)) {
                    getView().queryRandomPasswordListSuccess(response.getData().getTempUserPassWordList());
                } else {
                    getView().showLayoutError(getString(R.string.tips_unknown_error));
                }

                if (needCreateSuccessVisible) {
                    getView().showTipsSuccess(getString(R.string.tips_create_success), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getView().toList();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // After creation, a failed query shows a fail tip and then an empty list on
                // dismiss; otherwise the error layout shows the message.
                if (needCreateSuccessVisible) {
                    getView().showTipsFail(e.getMessage(), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getView().queryRandomPasswordListSuccess(new ArrayList<>());
                        }
                    });
                } else {
                    getView().showLayoutError(e.getMessage());
                }
            }
        });
    }

    public void createRandomPasswordList() {
        getView().showTipsLoading(R.string.tips_creating_random_password);
        GenerateTempPasswordArgs args = new GenerateTempPasswordArgs();
        // Ten new temporary passwords are requested.
        args.setTempPassWordNumber(10);
        // concatArray subscribes to the generate call only after the clean call completes, so an
        // error in the clean call ends the chain before generation.
        Flowable
                .concatArray(
                        rxPanelDevice.invokeService("CleanTempPassWord", new BaseIdentifierArgs(), true),
                        rxPanelDevice.invokeService("generateTempPassWord", args, false)
                )
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object data) {
                        // onSuccess fires for each call's result. Only the generate result, told
                        // apart by getExecuteType's identifier, starts the list query, so the
                        // clean result alone changes nothing.
                        if (TextUtils.equals(getExecuteType().getIdentifier(), "generateTempPassWord")) {
                            queryRandomPasswordList(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
