/*
 * Injection entry point that ActivityInjectionListener casts the activity component to.
 */
package app.ui.screens;

import com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity;

public interface NoInternetInjector {
    void injectNoInternetActivity(NoInternetConnectionActivity noInternetConnectionActivity);
}
