/*
 * Loads one exercise session's summary and turns it into ExerciseHistoryUiState. On creation, it
 * reads the session id from the navigation route, starts a coroutine for the vision AI flag and
 * calls loadSessionHistory, which fetches the video info and the history in one repository call.
 * The two sub-results are handled separately, so a failure in one only hides its own section. A
 * failure of the whole request sets hasError, and a missing network leads to navigation instead.
 * Each state change goes through updateState with a copy lambda that sets only the fields it
 * names.
 */
package app.exercise.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.compose.page.ExerciseHistory as ExerciseHistoryRoute
import app.exercisehistory.ExerciseHistory as SessionHistoryData
import app.navigation18.NavDirection
import com.talratix.guarda.R
import app.navigation18.NavDefaults
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.CvPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import app.result.ResultEmpty
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import profile.usecases.DraraRoDataSource
import cyvania.SessionDetailsTrackerHolder

class ExerciseHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val sessionHistoryRepository: DraraRoDataSource,
    private val exerciseHistoryEvents: SessionDetailsTrackerHolder,
    private val appSharedPreferences: AppSharedPreferences,
    private val cvPreferences: CvPreferences,
) : BaseStateViewModel<ExerciseHistoryUiState>() {

    /**
     * This is nullable: when the route carries no exerciseCode, loadSessionHistory makes no
     * request and sets the error state at once.
     */
    private val sessionId: Int? = savedStateHandle
        .toRoute<ExerciseHistoryRoute>().exerciseCode

    init {
        // This is launched apart from the history load below, so the flag update does not wait for
        // the session data.
        viewModelScope.launch {
            val isVisionAiExperienceEnabled = cvPreferences.isVisionAiExperienceEnabled()
            updateState { copy(isVisionAiExperienceEnabled = isVisionAiExperienceEnabled) }
        }
        loadSessionHistory()
    }

    /**
     * Each call launches a new fetch and does not cancel one that is still running; it does not
     * itself set isLoading or isRefreshing before fetching.
     */
    fun loadSessionHistory() {
        sessionId?.let { id ->
            viewModelScope.launch {
                // These field names go to the repository so that the summary includes the stars,
                // the video info and the time spent.
                val requiredFields = listOf(
                    "earned_stars",
                    "video_info",
                    "total_stars",
                    "total_time_spent"
                )
                // Results other than Success, NetworkUnavailableResult and ErrorResult change
                // nothing, so isLoading keeps whatever value it had.
                when (val result =
                    sessionHistoryRepository.fetchSessionSummaries(requiredFields, id)) {
                    is Result.Success -> {
                        val sessionHistoryResults = result.data

                        when (val videoInfoResult = sessionHistoryResults.videoInfoResult) {
                            is Result.Success -> {
                                when (val videoInfo = videoInfoResult.data) {
                                    null -> updateState {
                                        copy(isToShowVideoInfo = false)
                                    }
                                    else -> updateState {
                                        copy(
                                            videoInfo = videoInfo,
                                            isToShowVideoInfo = !videoInfo.thumbnail.isNullOrBlank()
                                        )
                                    }
                                }
                            }
                            is ResultEmpty ->
                                updateState { copy(isToShowVideoInfo = false) }

                            is Result.ErrorResult ->
                                updateState { copy(isToShowVideoInfo = false) }

                            else -> {
                            }
                        }

                        // This is handled after the video result and apart from it, so a video
                        // error does not stop the history from showing.
                        when (val historyResult = sessionHistoryResults.historyResult) {
                            is Result.Success -> {
                                when (val history = historyResult.data) {
                                    null -> updateState { copy(isToShowExerciseHistory = false) }
                                    else -> {
                                        // This marks the history visible and clears the loading
                                        // and error flags; the totals from the same history are
                                        // copied in by the next update.
                                        updateState { updateWithSessionHistory(history) }
                                        updateState {
                                            copy(
                                                totalStars = history.totalStars,
                                                totalTimeSpent = history.totalTimeSpent
                                            )
                                        }
                                    }
                                }
                            }
                            is ResultEmpty -> {
                                // For empty results only the exercise history component is hidden
                                updateState { copy(isToShowExerciseHistory = false) }
                            }
                            is Result.ErrorResult -> {
                                // For errors only the exercise history component is hidden
                                updateState { copy(isToShowExerciseHistory = false) }
                            }
                            else -> {
                            }
                        }

                        // This clears the loading flags even when the history was null, empty or
                        // failed, which the branches above do not do; hasError keeps its value.
                        updateState { stopLoading() }

                    }
                    is NetworkUnavailableResult -> {
                        // A lost network is not shown as an error: the flags are cleared and
                        // navigation with the default options takes over.
                        updateState { copy(isLoading = false, isRefreshing = false, hasError = false) }
                        navigateTo(NavDefaults.defaultOptions)
                    }
                    is Result.ErrorResult -> {
                        // Only a failure of the whole request sets hasError; the sub-result
                        // failures above just hide their section.
                        updateState { copy(isLoading = false, isRefreshing = false, hasError = true) }
                    }
                    else -> {}
                }
            }
        } ?: updateState { copy(isLoading = false, isRefreshing = false, hasError = true) }
    }

    /** Keeps the video's link for ExerciseHistoryVideoActivity, which reads it on its start, and opens it. */
    fun navigateToExerciseVideoActivity(videoUrl: String) {
        appSharedPreferences.exerciseHistoryVideoUrl = videoUrl
        navigateTo(NavDirection.NavigateToActivityDirection(hostResource = R.string.exercise_history_video_host))
    }

    fun setExerciseHistoryBottomSheetVisibility(visible: Boolean) {
        // This only toggles visibility; the bottom sheet's title and subtitle keep their values.
        updateState { copy(isExerciseHistoryBottomSheetVisible = visible) }
    }

    private fun ExerciseHistoryUiState.stopLoading() = copy(isLoading = false, isRefreshing = false)

    /**
     * This sets only the flags; the session's own values are copied in separately where it is
     * called.
     */
    private fun ExerciseHistoryUiState.updateWithSessionHistory(sessionHistory: SessionHistoryData) = copy(isLoading = false, isRefreshing = false, hasError = false, isToShowExerciseHistory = true)

    /**
     * The getter builds a new state on every read, with isLoading true and every other field at
     * its default.
     */
    override val uiState: ExerciseHistoryUiState get() = ExerciseHistoryUiState(isLoading = true)
}
