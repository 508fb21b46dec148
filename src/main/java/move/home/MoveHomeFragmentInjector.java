/*
 * Declares the one injection call that fills a MoveHomeFragment's dependencies.
 */
package move.home;

import com.talratix.guarda.move.dashboard.home.ui.MoveHomeFragment;

public interface MoveHomeFragmentInjector {
    void inject(MoveHomeFragment moveHomeFragment);
}
