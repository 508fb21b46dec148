/*
 * The base activity casts its generated component to this and calls it once to inject the
 * activity.
 */
package changemethod;

import com.talratix.guarda.login.ui.authentication.mfasetup.change.ChangeMFAMethodActivity;

public interface ChangeMfaMethodInjector {
    void injectChangeMfaMethod(ChangeMFAMethodActivity injectedActivity);
}
