package academy.intro

import app.analytics6.AnalyticsTracker
import app.navigation18.NavDirection
import app.result.Result2
import interests.PersonalInterests
import sections.mapping.toSectionRequest

/**
 * Clears isSubmitting on both outcomes so the screen never stays in its submitting state; on
 * success, tracking runs before navigating away with result code 1001.
 */
internal suspend fun AcademyIntroViewModel.saveInterests(interests: PersonalInterests) {
	when (useCase.f0(interests.toSectionRequest())) {
		is Result2.Success -> {
			stateHolder.value = stateHolder.value.copy(isSubmitting = false)
			academyEvents.tracker.trackEvent(
				name = "MA_academy_save_interests",
				screen = "Academy",
				label = "MA_academy_save_interests",
				source = AnalyticsTracker.DEFAULT_SOURCE,
			)
			navigateTo(NavDirection.FinishActivityWithResultDirection(1001))
		}
		is Result2.ErrorResult -> {
			stateHolder.value = stateHolder.value.copy(isSubmitting = false, isToShowErrorToast = true)
		}
	}
}
