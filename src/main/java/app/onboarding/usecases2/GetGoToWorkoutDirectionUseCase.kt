package app.onboarding.usecases2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToActivityDirection.Companion.copyWithCloseActivity
import app.onboarding.navigation.OnboardingRoute
import navigation3.parseRedirect

/**
 * Where the onboarding goes once it ends: the redirect its route carries (the workout that opened it),
 * closing the onboarding; with none, the onboarding only closes.
 */
class GetGoToWorkoutDirectionUseCase(private val savedStateHandle: SavedStateHandle) {
    operator fun invoke(): NavDirection =
        savedStateHandle.toRoute<OnboardingRoute>().redirect?.parseRedirect()?.copyWithCloseActivity(true)
            ?: NavDirection.FinishActivity
}
