/*
 * Manages a lock's temporary random passwords through an RxPanelDevice built by init, which has to
 * run before the other calls. createRandomPasswordList clears the existing passwords, asks the
 * device to generate ten new ones, then calls queryRandomPasswordList with showLoading set to
 * true. That flag switches the query between the create flow and a plain refresh. The create flow
 * shows success or failure tips and then moves to the list, while a refresh reports errors in the
 * page's error layout.
 */
package com.talmerel.home.presenter.device.lock;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.RandomPasswordResponse;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.aliyun.panel.args.GenerateTempPasswordArgs;
import com.talmerel.home.fragment.device.lock.PwdRandomFragment;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalbezo.arch.presenter.GPresenter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * des：随机密码逻辑类
 */
public class PwdRandomModel extends GPresenter<PwdRandomFragment> {

  private RxPanelDevice rxPanelDevice;

  public void init(String iotId) {
    rxPanelDevice = new RxPanelDevice(iotId);
  }

  /**
   * des：查询已创建的随机密码列表
   */
  public void queryRandomPasswordList(boolean showLoading) {
    //显示加载框
    if (showLoading) {
      getView().showTipsLoading(getString(R.string.tips_create_success_and_get));
    }
    rxPanelDevice.invokeService("queryTempPassWord", new BaseIdentifierArgs(), true).compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {

      @Override
      public void onSuccess(Object result) {
        getView().hideTips();
        getView().hideLayoutEmptyView();
        LogUtils.dTag(TAG, result);
        // The result is parsed from its string form as JSON. Only a code of 200 is treated as a
        // valid list; any other code shows the unknown error layout.
        RandomPasswordResponse response = new Gson().fromJson(result.toString(), RandomPasswordResponse.class);
        if (Objects.equals(response.getCode(), 200)) {
          getView().queryRandomPasswordListSuccess(response.getData().getTempUserPassWordList());
        } else {
          getView().showLayoutError(getString(R.string.tips_unknown_error));
        }
        // In the create flow, dismissing the success tip moves the fragment to the list.
        if (showLoading) {
          getView().showTipsSuccess(getString(R.string.tips_create_success), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              getView().toList();
            }
          });
        }
      }

      @Override
      public void onError(Throwable t) {
        if (showLoading) {
          getView().showTipsFail(t.getMessage(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              // After a failed query in the create flow, dismissing the tip gives the fragment an
              // empty list.
              getView().queryRandomPasswordListSuccess(new ArrayList<>());
            }
          });
        } else {
          getView().showLayoutError(t.getMessage());
        }
      }
    });
  }

  /**
   * des：创建随机密码（先清除已有的随机密码，再进行创建）
   */
  public void createRandomPasswordList() {
    getView().showTipsLoading(R.string.tips_creating_random_password);
    //清除所有随机密码
    GenerateTempPasswordArgs createPasswordArgs = new GenerateTempPasswordArgs();
    createPasswordArgs.setTempPassWordNumber(10);//随机密码生成数量
    // concatArray subscribes to the generate call only after the clear call completes, so old
    // passwords are removed first. If the clear call fails, generation never starts.
    Flowable.concatArray(rxPanelDevice.invokeService("CleanTempPassWord", new BaseIdentifierArgs(), true), rxPanelDevice.invokeService("generateTempPassWord", createPasswordArgs, false)).compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {

      @Override
      public void onSuccess(Object result) {
        // onSuccess can fire for both services. getExecuteType tells which service produced this
        // result, and only the generate result triggers the query.
        if (TextUtils.equals(getExecuteType().getIdentifier(), "generateTempPassWord")) {//生成随机密码执行成功
          queryRandomPasswordList(true);
        }
      }

      @Override
      public void onError(Throwable t) {
        getView().showTipsFail(t.getMessage(), null);
      }
    });

  }
}
