package wearable.utils;

import com.talratix.guarda.bririro.ui.BririRoIntroActivity;

/**
 * Injects the session intro's activity (BaseBririRoActivity's target).
 */
public interface BririRoIntroInjector {
    void injectBririRoIntroActivity(BririRoIntroActivity activity);
}
