package app.pincode;

import com.talratix.guarda.login.ui.authentication.errors.invalidpin.InvalidPinCodeFragment;

/**
 * Injection entry point that InvalidPinBaseFragment calls once for an InvalidPinCodeFragment.
 */
public interface InvalidPinCodeInjector {
    void injectFragment(InvalidPinCodeFragment invalidPinCodeFragment);
}
