/*
 * Context-available callback that injects the onboarding activity once: it sets the activity's
 * injected flag before calling get(), so repeated context events skip injection, and the component
 * value must implement OnboardingInjector.
 */
package app.measure;

import contextaware.ContextAvailableListener;
import host.ContextHolder;

public final class OnboardingInjectListener implements ContextAvailableListener {
    public final OnboardingBaseActivity activity;
    public OnboardingInjectListener(OnboardingBaseActivity a) {
        activity = a;
    }

    @Override
    public final void onContextAvailable(ContextHolder context) {
        OnboardingBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;

            Object injector = activity.get();
            ((OnboardingInjector) injector).inject(
                    (com.talratix.guarda.dawn.onboarding.ui.OnboardingActivity) activity);
        }
    }
}
