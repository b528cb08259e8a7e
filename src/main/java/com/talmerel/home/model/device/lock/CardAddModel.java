/*
 * Enrolls a lock card in two stages: addCardDevice has the Bluetooth lock register the card built
 * by getView().addCard(), and addCard then records the authorization on the platform under the
 * "card" type. The BLE callbacks report back to the fragment. find swaps the connecting tip for a
 * dialog, success hands the lock's auth id to addCardToDeviceSuccess, and failure closes the
 * dialog and shows the lock's message. The dialog opened in find stays up after a lock success,
 * and is closed by failure or by either response of addCard.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.CardAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthAddRequest;

/**
 * 门锁-添加卡ViewModel
 *
 */
public class CardAddModel extends BaseViewModel<CardAddFragment> {


    /**
     * 添加门锁卡号
     */
    public void addCardDevice(String mac) {
        // 显示连接蓝牙提示
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(mac));
        // The loading tip above gets a second flag that is true only when the lock with this mac
        // is not yet connected. The value 20000 goes to addAuth together with the enrollment
        // request.
        Lock.dispatch(getView(), mac)
                .addAuth(getView().addCard(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {

                    @Override
                    public void find() {
                        super.find();
                        // Bluetooth callbacks can arrive after the fragment has detached, so each
                        // one returns early when getView() is null instead of calling into a
                        // missing view.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideTips();
                        getView().showDialog();
                    }

                    @Override
                    public void success(AddAuthResult result) {
                        // This only passes the lock-side auth id to the fragment and leaves the
                        // dialog open; nothing is sent to the platform here.
                        if (getView() == null) {
                            return;
                        }
                        // 获取添加到设备授权成功
                        getView().addCardToDeviceSuccess(result.getAuthId());
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // Closes the dialog that find opened, then shows the lock's error text
                        // with no dismiss action.
                        getView().dismissDialog();
                        getView().showTipsFail(msg, null);
                    }
                });
    }


    /**
     * 添加卡
     * @param request 请求体
     */
    public void addCard(AuthAddRequest request) {
        // On success the dialog closes, and addCardSuccess runs only after the user dismisses the
        // success tip. On failure the dialog closes and the server message is shown.
        BthomeApi.getLockAuthService().authAdd("card", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().dismissDialog();
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addCardSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().dismissDialog();
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
