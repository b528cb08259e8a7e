/*
 * Drives a lock's key list screen: it loads the keys of one device and deletes a key, both through
 * the key service. The load hands the list to the fragment and then hides the layout loading view,
 * or shows the error in a toast and hides the view. Deletion shows a deleting tip, then either a
 * fail tip or a success tip whose dismissal calls deleteMkeySuccess.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.enums.MkeySceneEnum;
import com.talmerel.home.fragment.device.lock.MkeyFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class MkeyModel extends BaseViewModel<MkeyFragment> {

    /**
     * The scene is always DEVICE_KEY, so this screen requests only that scene's keys for the given
     * device id.
     */
    public void getMkeyList(Long deviceId) {
        MkeyListRequest request = new MkeyListRequest();
        request.setScene(MkeySceneEnum.DEVICE_KEY.getValue());
        request.setDeviceId(deviceId);
        BthomeApi.getMkeyService()
                .mkeyList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<MkeyResult>>() {
                    @Override
                    protected void onResponse(List<MkeyResult> data) {
                        getView().getMkeyListSuccess(data);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * The same delete sequence as in MkeyInfoModel, but it reports to the list fragment; the
     * caller supplies the request.
     */
    public void deleteMkey(MkeyDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getMkeyService()
                .mkeyDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteMkeySuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });

    }
}
