/*
 * Injection entry point that ComponentActivityBase calls on its generated component.
 */
package app.signup2;

import com.talratix.guarda.sign.up.ui.SignupActivity;

public interface SignupInjector {
    void injectSignupActivity(SignupActivity signupActivity);
}
