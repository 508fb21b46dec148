/*
 * Injection entry point that supplies a PinCodeAuthenticationFragment's dependencies.
 */
package login.pin;

import com.talratix.guarda.login.ui.authentication.pin.PinCodeAuthenticationFragment;

public interface PinCodeAuthInjector {
    void inject(PinCodeAuthenticationFragment fragment);
}
