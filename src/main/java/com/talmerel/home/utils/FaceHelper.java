/*
 * Runs a face-authentication prompt through the biometric compat library and reports the outcome
 * through the three-method Callback. start first logs the enrollment hashes of the available
 * biometric modules and stops when face has none. It then checks hardware and enrollment for a
 * face request, then lock-out state, and only after that shows the prompt. Results reach the
 * caller only through mCallbackListener, which may be null, and every call site checks it first.
 */
package com.talmerel.home.utils;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talmerel.home.R;
import com.blankj.utilcode.util.ToastUtils;

import dev.skomlach.biometric.compat.AuthenticationFailureReason;
import dev.skomlach.biometric.compat.AuthenticationResult;
import dev.skomlach.biometric.compat.BiometricApi;
import dev.skomlach.biometric.compat.BiometricAuthException;
import dev.skomlach.biometric.compat.BiometricAuthRequest;
import dev.skomlach.biometric.compat.BiometricConfirmation;
import dev.skomlach.biometric.compat.BiometricManagerCompat;
import dev.skomlach.biometric.compat.BiometricPromptCompat;
import dev.skomlach.biometric.compat.BiometricType;
import dev.skomlach.biometric.compat.engine.BiometricAuthentication;
import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;
import dev.skomlach.biometric.compat.engine.internal.AbstractBiometricModule;

import java.util.Set;

/**
 * 人脸认证
 */
public class FaceHelper {
    private static final String TAG = "FaceHelper";
    private final FragmentActivity mActivity;
    private final Callback mCallbackListener;

    /**
     * The activity hosts the prompt, and the callback may be null, in which case outcomes are only
     * logged or toasted.
     */
    public FaceHelper(FragmentActivity mActivity, Callback callbackListener) {
        this.mActivity = mActivity;
        this.mCallbackListener = callbackListener;
    }

    public void start() {
        // This AUTO-API face request is used only for the capability checks below. The prompt
        // itself is built from a separate LEGACY_API request.
        BiometricAuthRequest biometricAuthRequest = new BiometricAuthRequest(BiometricApi.AUTO,
                BiometricType.BIOMETRIC_FACE,
                BiometricConfirmation.ANY);
        // Diagnostic pass: for each available biometric type whose module is an
        // AbstractBiometricModule, builds a log string of "TYPE:hash" lines. Modules of any other
        // class are skipped.
        for (BiometricType biometricType : BiometricAuthentication.INSTANCE.getAvailableBiometrics()) {
            BiometricModule biometricModule = BiometricAuthentication.INSTANCE.getAvailableBiometricModule(biometricType);
            if (biometricModule instanceof AbstractBiometricModule) {
                AbstractBiometricModule am = (AbstractBiometricModule) biometricModule;
                StringBuilder str = new StringBuilder();
                Set<String> hashesForActiveUser = am.getHashes();
                // An empty hash set means that type has no enrolled data. For BIOMETRIC_FACE this
                // ends start with a toast and onCancel before any other check runs, while other
                // empty types are only logged.
                if (hashesForActiveUser.isEmpty()) {
                    str.append(biometricType.name()).append(":").append("No enrolled data");
                    Log.d("TAG", "start: biometricTypeList = " + str);
                    if (biometricType.name().equals("BIOMETRIC_FACE")) {
                        ToastUtils.showShort("\u8be5\u673a\u578b\u4e0d\u652f\u6301\u4eba\u8138\u767b\u5f55");
                        if (mCallbackListener != null) {
                            mCallbackListener.onCancel();
                        }
                        return;
                    }
                } else {
                    for (String s : hashesForActiveUser) {
                        str.append(biometricType.name()).append(":").append(s).append("\n");
                    }
                    str.append("\n");
                }
                Log.d("TAG", "start: biometricTypeList = " + str);
            }
        }
        // Missing hardware or missing enrollment both null the request, which routes to the branch
        // below. The toast in that branch is shown only when a listener is set.
        if (!BiometricManagerCompat.isHardwareDetected(biometricAuthRequest)
                || !BiometricManagerCompat.hasEnrolled(biometricAuthRequest)) {
            biometricAuthRequest = null;
        }
        if (biometricAuthRequest == null) {
            if (mCallbackListener != null) {
                ToastUtils.showShort("\u8be5\u673a\u578b\u4e0d\u652f\u6301\u4eba\u8138\u767b\u5f55\u6216\u7cfb\u7edf\u6ca1\u6709\u8bbe\u7f6e\u4eba\u8138");
                mCallbackListener.onCancel();
            }
        } else {
            // A permanently locked sensor or a temporary lock-out ends the attempt with onCancel
            // rather than onFail, so the caller sees it the same way as a user cancel.
            if (BiometricManagerCompat.isBiometricSensorPermanentlyLocked(biometricAuthRequest, true) || BiometricManagerCompat.isLockOut(biometricAuthRequest, true)) {
                Log.d("TAG", "Biometric not available right now. Try again later");
                if (mCallbackListener != null) {
                    mCallbackListener.onCancel();
                }
                return;
            }
            // The prompt runs on the legacy API, with notifications and background biometric icons
            // turned off.
            biometricAuthRequest = new BiometricAuthRequest(BiometricApi.LEGACY_API, BiometricType.BIOMETRIC_FACE, BiometricConfirmation.ANY);
            BiometricPromptCompat biometricPromptCompat = new BiometricPromptCompat.Builder(biometricAuthRequest, mActivity)
                    .setTitle("\u8bf7\u9762\u5411\u6444\u50cf\u5934\u5237\u8138")
                    .setNegativeButtonText(R.string.btn_cancel)
                    .setEnabledNotification(false)
                    .setEnabledBackgroundBiometricIcons(false)
                    .build();
            biometricPromptCompat.authenticate(new BiometricPromptCompat.AuthenticationCallback() {
                @Override
                public void onCanceled() {
                    super.onCanceled();
                    Log.d(TAG, "onCanceled: ");
                    if (mCallbackListener != null) {
                        mCallbackListener.onCancel();
                    }
                }

                @Override
                public void onFailed(AuthenticationFailureReason reason, CharSequence reasonMessage) {
                    super.onFailed(reason, reasonMessage);
                    Log.d("TAG ", reasonMessage + "onFailed: \u5931\u8d25" + reason.toString());
                    if (mCallbackListener != null) {
                        mCallbackListener.onFail();
                    }
                }

                // 人脸认证通过
                @Override
                public void onSucceeded(Set<AuthenticationResult> results) throws BiometricAuthException {
                    super.onSucceeded(results);
                    ToastUtils.showShort("\u4eba\u8138\u8ba4\u8bc1\u6210\u529f");
                    if (mCallbackListener != null) {
                        mCallbackListener.onSuccess();
                    }
                }

                @Override
                public void onUIClosed() {
                    super.onUIClosed();
                }

                @Override
                public void onUIOpened() {
                    super.onUIOpened();
                }
            });
        }
    }

    /**
     * onCancel covers more than a user cancel: it is also called for an unsupported device,
     * missing face enrollment and a locked sensor.
     */
    public interface Callback {
        void onSuccess();

        void onFail();

        void onCancel();
    }

}
