/*
 * Cast target of generatedComponent() for injecting an AccountSuspendedFragment's dependencies.
 */
package app.accountsuspended;

import com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment;

public interface SuspendedFragmentInjector {

    public abstract void injectFragment(AccountSuspendedFragment fragment);
}
