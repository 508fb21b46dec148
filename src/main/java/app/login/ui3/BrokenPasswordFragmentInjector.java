/*
 * Cast onto the generated component. BrokenPasswordFragmentBase calls injectFragment once per
 * fragment instance.
 */
package app.login.ui3;

import com.talratix.guarda.login.ui.authentication.errors.passwordbroken.BrokenPasswordFragment;

public interface BrokenPasswordFragmentInjector {
    void injectFragment(BrokenPasswordFragment brokenPasswordFragment);
}
