/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * the kind of biometric that matched. */
package dev.skomlach.biometric.compat;

public class AuthenticationResult {
    private final BiometricType confirmed;

    public AuthenticationResult(BiometricType confirmed) {
        this.confirmed = confirmed;
    }

    public BiometricType getConfirmed() {
        return confirmed;
    }
}
