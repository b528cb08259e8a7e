/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * why an attempt failed. */
package dev.skomlach.biometric.compat;

public enum AuthenticationFailureReason {
    NO_HARDWARE, NO_BIOMETRICS_REGISTERED, LOCKED_OUT, AUTHENTICATION_FAILED
}
