/*
 * Contract the component value must meet for OnboardingInjectListener to inject an
 * OnboardingActivity.
 */
package app.measure;

import com.talratix.guarda.dawn.onboarding.ui.OnboardingActivity;

public interface OnboardingInjector {
    void inject(OnboardingActivity activity);
}
