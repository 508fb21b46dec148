/*
 * Member-injection hook that RecoverPasswordFragmentBase calls once to inject a
 * RecoverPasswordFragment.
 */
package recoverpassword;

import com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment;

public interface RecoverPasswordInjector {
    void injectRecoverPassword(RecoverPasswordFragment fragment);
}
