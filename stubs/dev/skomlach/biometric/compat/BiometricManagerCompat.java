/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * answers from the sensors BiometricAuthentication has. */
package dev.skomlach.biometric.compat;

import dev.skomlach.biometric.compat.engine.BiometricAuthentication;
import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;

public class BiometricManagerCompat {

    private static BiometricModule module(BiometricAuthRequest request) {
        return BiometricAuthentication.INSTANCE.getAvailableBiometricModule(request.getType());
    }

    public static boolean isHardwareDetected(BiometricAuthRequest request) {
        BiometricModule m = module(request);
        return m != null && m.isHardwarePresent();
    }

    public static boolean hasEnrolled(BiometricAuthRequest request) {
        BiometricModule m = module(request);
        return m != null && m.hasEnrolled();
    }

    public static boolean isBiometricSensorPermanentlyLocked(BiometricAuthRequest request, boolean ignoreCache) {
        return false;
    }

    public static boolean isLockOut(BiometricAuthRequest request, boolean ignoreCache) {
        return false;
    }
}
