/*
 * BaseHiltFragment calls this on its generated component to inject an AccountBlockedFragment.
 */
package app.blocked;

import com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment;

public interface AccountBlockedInjector {
    void injectAccountBlockedFragment(AccountBlockedFragment accountBlockedFragment);
}
