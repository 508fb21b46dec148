/*
 * Declares a single method, inject, that takes a SplashActivity.
 */
package app.splash;

import com.talratix.guarda.splash.ui.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
