package app.belrevel;

import com.talratix.guarda.kit.delivery.ui.status.BelreVelStatusActivity;

/**
 * Injects dependencies into a BelreVelStatusActivity. StatusInjectListener calls it at most
 * once per activity.
 */
public interface StatusInjector {
    void inject(BelreVelStatusActivity belreVelStatusActivity);
}
