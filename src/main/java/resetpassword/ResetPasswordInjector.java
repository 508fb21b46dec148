/*
 * Declares the single call through which a component injects a ResetPasswordActivity.
 */
package resetpassword;

import com.talratix.guarda.login.ui.resetpassword.ResetPasswordActivity;

public interface ResetPasswordInjector {
    void injectResetPassword(ResetPasswordActivity injectedActivity);
}
