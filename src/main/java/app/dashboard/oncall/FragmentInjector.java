/*
 * Declares the single injection call that HiltBaseFragment makes with itself cast to
 * OnCallFragment.
 */
package app.dashboard.oncall;

import com.talratix.guarda.dashboard.oncall.ui.OnCallFragment;

public interface FragmentInjector {
    void inject(OnCallFragment fragment);
}
