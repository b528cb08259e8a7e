/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * an error raised from a success callback. */
package dev.skomlach.biometric.compat;

public class BiometricAuthException extends Exception {
    public BiometricAuthException(String message) {
        super(message);
    }
}
