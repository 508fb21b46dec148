/*
 * Injection entry point that supplies a BelreVelDetailsActivity's dependencies.
 */
package kit.delivery.details;

import com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity;

public interface BelreVelDetailsInjector {
    void inject(BelreVelDetailsActivity activity);
}
