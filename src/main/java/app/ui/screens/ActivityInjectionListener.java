/*
 * Performs the one-time member injection of a HiltInjectedActivity when its context becomes
 * available, asking the activity's generated component for a NoInternetInjector.
 */
package app.ui.screens;

import com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, the first time its context becomes available.
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltInjectedActivity activity;

    public ActivityInjectionListener(HiltInjectedActivity hiltInjectedActivity) {
        this.activity = hiltInjectedActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context contextHandle) {
        HiltInjectedActivity hiltInjectedActivity = this.activity;
        if (hiltInjectedActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a later context-available callback returns early
        // instead of injecting twice. The casts throw ClassCastException if the component or the
        // activity is of another type.
        hiltInjectedActivity.injected = true;
        ((NoInternetInjector) hiltInjectedActivity.get()).injectNoInternetActivity((NoInternetConnectionActivity) hiltInjectedActivity);
    }
}
