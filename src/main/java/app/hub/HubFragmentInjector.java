/*
 * Member-injection hook that HubFragmentBase calls once to inject a HubFragment.
 */
package app.hub;

import com.talratix.guarda.dashboard.hub.ui.hub.HubFragment;

public interface HubFragmentInjector {
    void injectHub(HubFragment fragment);
}
