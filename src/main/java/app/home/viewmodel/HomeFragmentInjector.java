/*
 * Component side that HiltHomeFragment calls once per instance to inject a HomeFragment.
 */
package app.home.viewmodel;

import com.talratix.guarda.dashboard.home.ui.HomeFragment;

public interface HomeFragmentInjector {
   void injectHomeFragment(HomeFragment homeFragment);
}
