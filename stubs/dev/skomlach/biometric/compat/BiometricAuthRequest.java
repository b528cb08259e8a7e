/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * what a prompt asks for. */
package dev.skomlach.biometric.compat;

public class BiometricAuthRequest {
    private final BiometricApi api;
    private final BiometricType type;
    private final BiometricConfirmation confirmation;

    public BiometricAuthRequest(BiometricApi api, BiometricType type, BiometricConfirmation confirmation) {
        this.api = api;
        this.type = type;
        this.confirmation = confirmation;
    }

    public BiometricType getType() {
        return type;
    }
}
