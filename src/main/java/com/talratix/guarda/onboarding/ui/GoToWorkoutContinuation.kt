/*
 * Asks the view model's use case for a workout direction and navigates there. If the use case
 * returns null, it logs an error and finishes onboarding instead.
 */
package com.talratix.guarda.onboarding.ui

import app.navigation18.NavDirection

class GoToWorkoutContinuation(
    val viewModel: OnboardingViewModel) {

    suspend fun run() {
        val direction: NavDirection? =
            viewModel.goToWorkoutDirectionUseCase.invoke()
        // The early return keeps navigateTo from being reached with no direction.
        if (direction == null) {
            viewModel.logger.error(
                "Couldn't navigate to workout: getGoToWorkoutDirectionUseCase returned null")
            viewModel.finishOnboarding()
            return
        }
        viewModel.navigateTo(direction)
    }
}
