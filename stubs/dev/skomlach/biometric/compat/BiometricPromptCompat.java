/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * the prompt. It opens, reads the user's face from the stand-in sensor and reports success when it matches the
 * enrolled one, failure when not, on the main thread. */
package dev.skomlach.biometric.compat;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import dev.skomlach.biometric.compat.engine.BiometricAuthentication;

import java.util.Collections;
import java.util.Set;

public class BiometricPromptCompat {
    private final BiometricAuthRequest request;
    private final FragmentActivity activity;
    private final CharSequence title;

    BiometricPromptCompat(Builder builder) {
        request = builder.request;
        activity = builder.activity;
        title = builder.title;
    }

    public void authenticate(AuthenticationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BiometricAuthentication.INSTANCE.getAvailableBiometricModule(request.getType()) == null) {
                callback.onFailed(AuthenticationFailureReason.NO_HARDWARE, "no sensor");
                return;
            }
            callback.onUIOpened();
            if (BiometricAuthentication.INSTANCE.faceMatches()) {
                try {
                    callback.onSucceeded(Collections.singleton(new AuthenticationResult(request.getType())));
                } catch (BiometricAuthException e) {
                    callback.onFailed(AuthenticationFailureReason.AUTHENTICATION_FAILED, e.getMessage());
                }
            } else {
                callback.onFailed(AuthenticationFailureReason.AUTHENTICATION_FAILED, "not recognized");
            }
            callback.onUIClosed();
        });
    }

    public static class Builder {
        private final BiometricAuthRequest request;
        private final FragmentActivity activity;
        private CharSequence title;
        private CharSequence negativeText;
        private boolean notification = true, backgroundIcons = true;

        public Builder(BiometricAuthRequest request, FragmentActivity activity) {
            this.request = request;
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButtonText(int textRes) {
            negativeText = activity.getString(textRes);
            return this;
        }

        public Builder setEnabledNotification(boolean enabled) {
            notification = enabled;
            return this;
        }

        public Builder setEnabledBackgroundBiometricIcons(boolean enabled) {
            backgroundIcons = enabled;
            return this;
        }

        public BiometricPromptCompat build() {
            return new BiometricPromptCompat(this);
        }
    }

    public abstract static class AuthenticationCallback {
        public void onSucceeded(Set<AuthenticationResult> results) throws BiometricAuthException {
        }

        public void onFailed(AuthenticationFailureReason reason, CharSequence message) {
        }

        public void onCanceled() {
        }

        public void onUIOpened() {
        }

        public void onUIClosed() {
        }
    }
}
