/*
 * Registered from InjectableSessionActivity's constructor. Because it sets injected before
 * injecting, repeated context callbacks cannot inject twice.
 */
package app.cv.session3;

import com.talratix.guarda.cv.session.ui.sessioncompleted.SessionCompletedActivity;

/** Injects the SessionCompletedActivity once, when its context becomes available. */
public final class SessionCompletedInjectionListener implements j.b_2 {
    public final InjectableSessionActivity activity;

    public SessionCompletedInjectionListener(InjectableSessionActivity injectableSessionActivity) {
        this.activity = injectableSessionActivity;
    }

    @Override
    public final void a(h.i_2 context) {
        InjectableSessionActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before the casts below, so if either cast throws ClassCastException,
        // injected stays true.
        activity.injected = true;
        ((SessionCompletedActivityInjector) activity.b()).injectSessionCompletedActivity((SessionCompletedActivity) activity);
    }
}
