/*
 * Binds a Bluetooth lock and registers it with the server in a fixed chain. bind runs the
 * Bluetooth bind against the view's MAC. On success it stores the returned LockBind and uploads
 * its fields through uploadLockBindInfo, whose response gives the server device id to the view and
 * then calls saveLockConfig. saveLockConfig reads the lockBind field stored earlier, so it only
 * works after a Bluetooth bind has succeeded. removeCacheAndBind clears the receiver's entry for
 * the MAC before binding, and getLockInfo is a separate lookup by device id.
 */
package com.talmerel.home.presenter.device.lock;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.LockBind;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.fragment.device.lock.LockBindFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

/**
 * des：锁绑定逻辑类
 */
public class LockBindModel extends GPresenter<LockBindFragment> {
  /**
   * 锁绑定信息
   */
  private LockBind lockBind;

  /**
   * des：通过蓝牙绑定锁，成功后上传绑定信息
   */
  public void bind() {
    // Each of the three Bluetooth callbacks returns early when the view is null, because a result
    // can come back after the fragment is no longer attached.
    Lock.dispatch(getView(), getView().getMac())
      .bind().setCallback(new BleLockResultCallback<LockBind>() {

        /**
         * des：[binding progress],绑定进度[progress]
         * param：
         * [progress] progress,绑定进度
         * [message] message，进度补充消息
         */
        @Override
        public void progress(Integer progress, String message) {
          if (getView() == null) {
            return;
          }
          getView().setProgress(progress, message);
        }

        /**
         * des：[get binding infomation] success,获取锁绑定信息成功回调
         * param：
         * [lockBind] binding information,锁绑定信息
         */
        @Override
        public void success(LockBind lockBind) {
          if (getView() == null) {
            return;
          }
          // Kept in the field because saveLockConfig reads the lock settings from it after the
          // upload response arrives.
          LockBindModel.this.lockBind = lockBind;
          // Copies the bind result into the upload request one field at a time; a new field on
          // LockBind is only sent if a setter call is added here.
          LockBindRequest request = new LockBindRequest();
          request.setMac(lockBind.getMac());
          request.setBattery(lockBind.getBattery());
          request.setSoftVersion(lockBind.getSoftVersion());
          request.setPcbVersion(lockBind.getPcbVersion());
          request.setAdminCode(lockBind.getAdminCode());
          request.setUserCode(lockBind.getUserCode());
          request.setAuthKey(lockBind.getAuthKey());
          request.setHasPwd(lockBind.getHasPwd());
          request.setHasPalmVein(lockBind.getHasPalmVein());
          request.setHasCard(lockBind.getHasCard());
          request.setHasFinger(lockBind.getHasFinger());
          request.setHasVoice(lockBind.getHasVoice());
          request.setHasFace(lockBind.getHasFace());
          request.setHasSpyhole(lockBind.getHasSpyhole());
          request.setHasNb(lockBind.getHasNb());
          request.setHasClock(lockBind.getHasClock());
          request.setImei(lockBind.getImei());
          request.setIccid(lockBind.getIccid());
          request.setImsi(lockBind.getImsi());
          request.setProductCode(lockBind.getProductCode());
          request.setOriginalBleName(lockBind.getOriginalBleName());
          request.setFunctionFlag(lockBind.getFunctionFlag());
          request.setBroadcastData(lockBind.getBroadcastData());
          request.setProductModel(lockBind.getProductModel());
          request.setDualBle(lockBind.getDualBle() );
          request.setSupportOta(lockBind.getSupportOta());
          uploadLockBindInfo(request);
        }

        /**
         * des：[get binding information] failure,获取锁绑定信息失败回调[Lock failure to bind callback]
         * param：
         * [code] code,
         * [message] message,
         */
        @Override
        public void failure(int code, String message) {
          if (getView() == null) {
            return;
          }
          // A Bluetooth bind failure reports activateFail and shows the lock's message, and
          // neither the upload nor the config step runs.
          getView().activateFail();
          ToastUtils.showShort(message);
        }
      });
  }

  public void uploadLockBindInfo(LockBindRequest request) {
    BthomeApi.getLockService().lockBind(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<LockBindResult>() {
      @Override
      protected void onResponse(LockBindResult data) {
        // The device id must be on the view before saveLockConfig runs, because saveLockConfig
        // reads it back through getDeviceId for the config request.
        getView().setDeviceId(data.getDeviceId());
        saveLockConfig();
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        // An upload failure counts as a failed activation even though the Bluetooth bind itself
        // succeeded.
        getView().activateFail();
        ToastUtils.showShort(exception.getMessage());
      }
    });
  }

  /**
   * Uploads the lock settings read during binding. A config request is only sent when the first
   * settings block exists and reports success. The second settings block and the device function
   * values are optional extras, each added only if it exists and reports success.
   */
  private void saveLockConfig() {
    LockSetResult lockSetResult = lockBind.getLockSet();
    if (lockSetResult != null && lockSetResult.isSuccess()) {
      LockConfigRequest request = new LockConfigRequest();
      request.setDeviceId(getView().getDeviceId());
      request.setAntiPryingAlarmStatus(lockSetResult.getAntiPryingAlarmStatus());
      request.setDelayCloseTime(lockSetResult.getDelayCloseTime());
      request.setFaceStatus(lockSetResult.getFaceStatus());
      request.setLangType(lockSetResult.getLangType());
      request.setAlarmStatus(lockSetResult.getAlarmStatus());
      request.setMonitorDistance(lockSetResult.getMonitorDistance());
      request.setMonitorInterval(lockSetResult.getMonitorInterval());
      request.setPassStatus(lockSetResult.getPassStatus());
      request.setOpenDirection(lockSetResult.getOpenDirection());
      request.setRadarStatus(lockSetResult.getRadarStatus());
      request.setTorque(lockSetResult.getTorque());
      request.setVolume(lockSetResult.getVolume());
      request.setVoiceStatus(lockSetResult.getVoiceStatus());
      request.setSafeModeStatus(lockSetResult.getSafeModeStatus());
      request.setOpenStatus(lockSetResult.getOpenStatus());
      // Inverts the lock's value: a network open status of 1 is sent as 0 and any other value is
      // sent as 1. The two notice flags below use the same mapping.
      request.setNetworkOpenStatus(Objects.equals(lockSetResult.getNetworkOpenStatus(), 1) ? 0 : 1);
      request.setRemoteOpenStatus(lockSetResult.getRemoteOpenStatus());
      // openTime reuses the delay close time, so both fields carry the same value.
      request.setOpenTime(lockSetResult.getDelayCloseTime());
      request.setExclusiveCardMode(lockSetResult.getExclusiveCardMode());
      request.setObliqueAlarm(lockSetResult.getObliqueAlarm());
      request.setMachKeyNotice(Objects.equals(lockSetResult.getMachKeyNotice(), 1) ? 0 : 1);
      request.setAntiLockNotice(Objects.equals(lockSetResult.getAntiLockNotice(), 1) ? 0 : 1);

      LockSet2Result lockSet2Result = lockBind.getLockSet2();
      if (lockSet2Result != null && lockSet2Result.isSuccess()) {
        request.setFaceAntiSpoofing(lockSet2Result.getFaceAntiSpoofing());
        request.setSpyholePower(lockSet2Result.getSpyholePower());
        request.setInfraredPower(lockSet2Result.getInfraredPower());
        request.setVoiceBallPower(lockSet2Result.getVoiceBallPower());
        request.setSpeechRecognitionPower(lockSet2Result.getSpeechRecognitionPower());
        request.setFrontRgbPower(lockSet2Result.getFrontRgbPower());
        request.setRearRgbPower(lockSet2Result.getRearRgbPower());
        request.setElectronicInterlocking(lockSet2Result.getElectronicInterlocking());
        request.setIndoorElectronicInterlocking(lockSet2Result.getIndoorElectronicInterlocking());
        request.setDefencePower(lockSet2Result.getDefencePower());
        request.setFaceTrigger(lockSet2Result.getFaceTrigger());
        request.setFingerPower(lockSet2Result.getFingerPower());
      }
      DeviceFunValueResult deviceFunValueResult = lockBind.getDeviceFunValue();
      if (deviceFunValueResult != null && deviceFunValueResult.isSuccess()) {
        request.setLockWaitTime(deviceFunValueResult.getLockWaitTime());
        request.setInfraredDistance(deviceFunValueResult.getInfraredDistance());
        request.setFaceAntiSpoofingInhibitionTime(deviceFunValueResult.getFaceAntiSpoofingInhibitionTime());
        request.setLoiteringCaptureThreshold(deviceFunValueResult.getLoiteringCaptureThreshold());
        // The profile mode comes from the loitering capture threshold through
        // LockProfileModeEnum.parseByTime, and the reset interval comes from the face capture
        // debounce time through LockHoverResetEnum.parseByValue. The raw threshold is also sent as
        // is.
        request.setProfileMode(LockProfileModeEnum.parseByTime(deviceFunValueResult.getLoiteringCaptureThreshold()).getType());
        request.setRadarDetectionResetInterval(LockHoverResetEnum.parseByValue(deviceFunValueResult.getFaceWaitingCaptureDebounceTime()).getType());
      }

      // Both outcomes call activateSuccess: by this point the lock is bound and registered, so a
      // failed settings upload does not fail the activation.
      BthomeApi.getLockService().lockConfig(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
        @Override
        protected void onResponse(Void data) {
          getView().activateSuccess();
        }

        @Override
        protected void onFail(BtbutlerNetException exception) {
          getView().activateSuccess();
        }
      });
    } else {
      // With no usable first settings block, the config upload is skipped and activation still
      // succeeds.
      getView().activateSuccess();
    }
  }

  /**
   * des：获取锁信息
   */
  public void getLockInfo(Long deviceId) {
    LockInfoRequest request = new LockInfoRequest();
    // Asks for lock info without the authorization count; a failure only shows a toast and leaves
    // the view unchanged.
    request.setShowAuthAmount(false);
    request.setDeviceId(deviceId);
    BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<LockInfoResult>() {
      @Override
      protected void onResponse(LockInfoResult data) {
        getView().getLockInfoSuccess(data);
      }

      @Override
      protected void onFail(BtbutlerNetException exception) {
        ToastUtils.showShort(exception.getMessage());
      }
    });
  }

  /**
   * des：在绑定前先清除缓存数据，然后在执行蓝牙绑定操作
   */
  public void removeCacheAndBind(){
    // Removes the entry for this MAC from BleStateReceiver before the Bluetooth bind starts.
    BleStateReceiver.getInstance().remove(getView().getMac());
    bind();
  }
}
