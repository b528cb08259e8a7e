/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * how many kinds must match. */
package dev.skomlach.biometric.compat;

public enum BiometricConfirmation {
    ANY, ALL
}
