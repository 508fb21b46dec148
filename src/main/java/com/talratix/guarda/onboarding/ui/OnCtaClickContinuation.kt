/*
 * Waits out the view model's CTA delay, then navigates with the direction built by
 * NavigationContentLambda.navigateTo(true).
 */
package com.talratix.guarda.onboarding.ui

import app.form.NavigationContentLambda

class OnCtaClickContinuation(
    val viewModel: OnboardingViewModel,
) {
    suspend fun run() {
        viewModel.delayForCta()
        viewModel.navigateTo(
            NavigationContentLambda.navigateTo(true)
        )
    }
}
