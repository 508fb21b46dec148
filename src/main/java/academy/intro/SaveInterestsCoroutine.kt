/*
 * Saves the interests through the view model's use case. Success clears submitting, logs an
 * analytics event and finishes the activity with result 1001, while an error clears submitting and
 * shows the error toast.
 */
package academy.intro

import app.analytics6.AnalyticsTracker
import app.navigation18.NavDirection
import app.result.Result2
import interests.PersonalInterests
import sections.mapping.toSectionRequest

internal suspend fun AcademyIntroViewModel.saveInterests(interests: PersonalInterests) {
	// Any other result leaves the state untouched.
	when (useCase(interests.toSectionRequest())) {
		is Result2.Success -> {
			state.value = state.value.copy(isSubmitting = false)
			academyEvents.analytics.logEvent(
				eventType = "MA_academy_save_interests",
				feature = "Academy",
				eventName = "MA_academy_save_interests",
				providers = AnalyticsTracker.DEFAULT_DESTINATIONS,
			)
			navigateTo(NavDirection.FinishActivityWithResultDirection(1001))
		}
		is Result2.ErrorResult -> {
			state.value = state.value.copy(isSubmitting = false, isToShowErrorToast = true)
		}
		else -> Unit
	}
}
