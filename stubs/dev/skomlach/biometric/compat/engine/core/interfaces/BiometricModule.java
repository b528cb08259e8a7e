/* Stand-in for dev.skomlach biometric (served aar, but it needs androidx.biometric, kotlinx-coroutines and other
 * libraries this build leaves out, so it cannot run here): 
 * one biometric sensor. */
package dev.skomlach.biometric.compat.engine.core.interfaces;

public interface BiometricModule {
    boolean isHardwarePresent();

    boolean hasEnrolled();
}
