/*
 * Loads the program transition from the reminder repository and turns the result into view model
 * state or navigation. On success, a finished program with the survey flag set ends with a survey
 * result. Otherwise the badge images and therapist photo are handed off for preloading, the loaded
 * state is published, and a timeout from the page duration is stored before page tracking and the
 * pending-request retry run. On failure it shows the generic error state or clears the
 * show-program-transition preference and finishes.
 */
package program.transition

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import app.navigation18.NavDirection
import rL.f_2
import app.reminders.RouteSupplier
import app.result.Result2

/**
 * Loads the program transition and either shows it (preloading its images) or handles the failure
 * by showing an error or leaving the screen.
 */
internal class GetProgramTransitionCoroutine(
    private val viewModel: ProgramTransitionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.state
        if (viewModel.shouldRemoveReminders) {
            viewModel.surveyStatusSource.invoke(RouteSupplier(0))
        }
        val checkedRequiredParams = viewModel.reminderRepository.fetchAndMap()
        if (checkedRequiredParams is Result2.Success) {
            val programTransition = checkedRequiredParams.data
            val okStatus2xx = programTransition.isProgramFinished
            val ptInfo = programTransition.ptInfo
            // Both flags must hold; a finished program without the survey flag still falls through
            // to display.
            if (okStatus2xx && viewModel.shouldShowAlsaRel) {
                viewModel.finishWithSurveyResult(true)
            } else {
                // Badge image URLs come first, in badge order, then the photo; with neither
                // present the list is empty.
                val imagesToPreload3 = buildList<String> {
                    val imagesToPreload2 = programTransition.badgesEarned
                    if (imagesToPreload2 != null) {
                        val badges =
                            imagesToPreload2.badges
                        val arrayList = ArrayList<String>()
                        for (badge in badges) {
                            arrayList.add(badge.imageUrl)
                        }
                        addAll(arrayList)
                    }
                    if (ptInfo != null) {
                        add(ptInfo.photo)
                    }
                }
                f_2.c(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ProgramTransitionSuccessCoroutine(viewModel, imagesToPreload3),
                    3
                )
                val state = stateFlow.value
                // Setting hasError to false here replaces any error state left from an earlier
                // attempt.
                state.value = stateFlow.value.value.copy(
                    physicalTherapistPictureUrl = ptInfo?.photo ?: "",
                    programTransition = programTransition,
                    isLoading = false,
                    hasError = false
                )
                val configs = programTransition.configs
                // Page duration converted to milliseconds plus a 1900 ms margin
                val requestTimeout: Long? = if (configs != null && configs.pageTransitionDuration > 0) {
                    // For example, a duration of 3 gives 4900; zero, negative or missing configs
                    // store null.
                    configs.pageTransitionDuration * 1000L + 1900L
                } else {
                    null
                }
                viewModel.pendingRequestId = requestTimeout
                viewModel.trackPageOpened()
                viewModel.retryPendingRequest()
            }
        }
        // Checked separately from Success; any other Result2 variant leaves state and navigation
        // untouched.
        if (checkedRequiredParams is Result2.ErrorResult) {
            if (viewModel.shouldShowGenericError) {
                val state = stateFlow.value
                state.value = stateFlow.value.value.copy(
                    isLoading = false,
                    hasError = true
                )
            } else {
                // Without the generic-error flag the failure is not shown: the preference is
                // cleared first, then the screen finishes.
                viewModel.appSharedPreferences.shouldShowProgramTransition = false
                viewModel.navigateTo(NavDirection.Finish)
            }
        }
    }
}
