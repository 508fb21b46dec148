/*
 * Contract that InjectableFragment calls to inject a ClientSelectionFragment.
 */
package login.clientselection;

import com.talratix.guarda.login.ui.clientselection.ClientSelectionFragment;

public interface FragmentInjector {
    void inject(ClientSelectionFragment clientSelectionFragment);
}
