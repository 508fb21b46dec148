/*
 * Runs member injection on an activity once its context becomes available, and kind chooses the
 * injector: 0 treats the host as the enrollment activity, and any other value treats it as the
 * fitness permission activity. Each branch checks and sets the host's injected flag, so repeated
 * callbacks inject at most once.
 */
package app.enrollment5;

import com.talratix.guarda.enrollment.ui.EnrollmentActivity;
import com.talratix.guarda.health.ui.GoogleFitPermissionActivity;

import fit.GoogleFitPermissionCallback;
import fit.InjectedActivity;

import activity.HostActivity;

import contextaware.ContextAvailableListener;

public final class ActivityInjectorListener implements ContextAvailableListener {
    public final int kind;
    public final HostActivity host;

    public ActivityInjectorListener(HostActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onContextAvailable(HostActivity activity) {
        int i = this.kind;
        // The activity passed to the callback is ignored; the host captured at construction is the
        // one that gets injected.
        HostActivity target = this.host;
        switch (i) {
            case 0:
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) target;
                if (hiltBaseActivity.injected) {
                    return;
                }
                // The flag is set before the injector is called, so if injection throws, the host
                // stays marked and a later callback does not retry.
                hiltBaseActivity.injected = true;
                ((EnrollmentActivityInjector) hiltBaseActivity.get()).injectEnrollmentActivity((EnrollmentActivity) hiltBaseActivity);
                return;
            default:
                InjectedActivity injectedActivity = (InjectedActivity) target;
                if (injectedActivity.injected) {
                    return;
                }
                injectedActivity.injected = true;
                ((GoogleFitPermissionCallback) injectedActivity.get()).injectGoogleFitPermissionActivity((GoogleFitPermissionActivity) injectedActivity);
                return;
        }
    }
}
