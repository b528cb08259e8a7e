/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * a sensor with the ids of what is enrolled on it. */
package dev.skomlach.biometric.compat.engine.internal;

import dev.skomlach.biometric.compat.BiometricType;
import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;

import java.util.Set;

public class AbstractBiometricModule implements BiometricModule {
    private final BiometricType type;
    private final Set<String> hashes;

    public AbstractBiometricModule(BiometricType type, Set<String> hashes) {
        this.type = type;
        this.hashes = hashes;
    }

    public BiometricType getType() {
        return type;
    }

    public Set<String> getHashes() {
        return hashes;
    }

    @Override
    public boolean isHardwarePresent() {
        return true;
    }

    @Override
    public boolean hasEnrolled() {
        return !hashes.isEmpty();
    }
}
