/*
 * InjectedFragment calls this once per instance to inject a StartTortaToCodeFragment.
 */
package app.login.fragments;

import com.talratix.guarda.login.ui.definepincode.letsstart.StartTortaToCodeFragment;

public interface StartPinCodeInjector {
    void inject(StartTortaToCodeFragment fragment);
}
