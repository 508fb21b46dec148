package app.workout.feedback

import com.talratix.guarda.domain.engagement.ActivationExperienceType
import app.result.Result2

internal suspend fun DptFeedbackViewModel.handleDefaultSessionInit() {
    // Streak content is only loaded for the after-enrollment activation experience.
    if (appSharedPreferences.activationExperience != ActivationExperienceType.AFTER_ENROLLMENT.value) return

    // Any result other than Success leaves the current streaksInfo unchanged, and nothing is
    // reported.
    val result = getStreaksContentFlowsUseCase("session_completed")
    if (result is Result2.Success) {
        streaksInfo = result.data
    }
}
