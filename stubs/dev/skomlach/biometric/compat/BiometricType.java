/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * kinds of biometric. */
package dev.skomlach.biometric.compat;

public enum BiometricType {
    BIOMETRIC_FINGERPRINT, BIOMETRIC_FACE, BIOMETRIC_IRIS
}
