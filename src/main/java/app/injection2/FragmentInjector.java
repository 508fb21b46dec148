/*
 * Contract that InjectingFragment casts its generated component to, so it can inject a
 * ProfileFragment.
 */
package app.injection2;

import com.talratix.guarda.dashboard.profile.ui.profile.ProfileFragment;

public interface FragmentInjector {

    void injectFragment(ProfileFragment profileFragment);
}
