package app.health;

import com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment;

/** The component's injection of the Move discovery tab, which HiltFragmentBase calls. */
public interface MoveDiscoveryFragmentInjector {
    void injectDiscoveryFragment(MoveDiscoveryFragment moveDiscoveryFragment);
}
