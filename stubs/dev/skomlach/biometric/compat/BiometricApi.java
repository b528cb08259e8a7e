/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * which system API shows the prompt. */
package dev.skomlach.biometric.compat;

public enum BiometricApi {
    AUTO, LEGACY_API, BIOMETRIC_API
}
