/*
 * View model holding injected onboarding analytics; uiState is a getter, so each read builds a
 * fresh default CalibrationData instead of keeping state.
 */
package app.onboarding2

import app.analytics.onboarding.OnboardingAnalytics
import app.navigation12.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DawnOnboardingViewModel @Inject constructor(
    val dawnOnboardingEvents: OnboardingAnalytics
): BaseStateViewModel<CalibrationData>() {
    override val uiState: CalibrationData
        get() = CalibrationData()

}
