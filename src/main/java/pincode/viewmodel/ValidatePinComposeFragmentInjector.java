/*
 * Lets ValidatePinComposeFragment inject its ValidateNewPinCodeFragment through the generated
 * component.
 */
package pincode.viewmodel;

import com.talratix.guarda.pin.code.ui.validatepin.ValidateNewPinCodeFragment;

public interface ValidatePinComposeFragmentInjector {
    void injectValidateNewPinCode(ValidateNewPinCodeFragment validateNewPinCodeFragment);
}
