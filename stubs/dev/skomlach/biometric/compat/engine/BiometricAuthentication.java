/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * the sensors of the device. There are none unless a test gives it a face sensor with setStandInFace. */
package dev.skomlach.biometric.compat.engine;

import dev.skomlach.biometric.compat.BiometricType;
import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;
import dev.skomlach.biometric.compat.engine.internal.AbstractBiometricModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BiometricAuthentication {
    public static final BiometricAuthentication INSTANCE = new BiometricAuthentication();
    private AbstractBiometricModule face;
    private boolean faceMatches;

    /** Test hook: null removes the face sensor; otherwise a face is enrolled, and matches tells whether the user's face matches it. */
    public synchronized void setStandInFace(Boolean matches) {
        face = matches == null ? null : new AbstractBiometricModule(BiometricType.BIOMETRIC_FACE, Collections.singleton("face-1"));
        faceMatches = Boolean.TRUE.equals(matches);
    }

    public synchronized boolean faceMatches() {
        return face != null && faceMatches;
    }

    public synchronized List<BiometricType> getAvailableBiometrics() {
        List<BiometricType> list = new ArrayList<>();
        if (face != null) list.add(BiometricType.BIOMETRIC_FACE);
        return list;
    }

    public synchronized BiometricModule getAvailableBiometricModule(BiometricType type) {
        return type == BiometricType.BIOMETRIC_FACE ? face : null;
    }
}
