/*
 * Declares the single method that injects dependencies into an OnboardingActivity.
 */
package com.talratix.guarda.onboarding.ui;

public interface OnboardingActivityInjector {

    void injectActivity(OnboardingActivity activity);
}
