/*
 * Implemented by the fragment component; BaseComposeFragment casts to it to inject
 * BiometricActivationFragment.
 */
package biometrics;

import com.talratix.guarda.pin.code.ui.biometric.BiometricActivationFragment;

public interface BiometricActivationInjector {
    void injectBiometricActivation(BiometricActivationFragment biometricActivationFragment);
}
