/*
 * Loads the history for one exercise and turns it into screen state. getSessionHistory runs at
 * creation and can be called again to refresh. The response holds two nested results, video info
 * and exercise sets, and each is handled separately. A success fills its part of the state, while
 * a null, connection or failure result goes to its error handler. A final update clears the
 * loading flags and derives the overall error flag.
 */
package com.talratix.guarda.session.ui.exercisehistory

import androidx.compose.ui.input.pointer.p_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import chart.ChartAxisRange
import chart.entryOf
import base.BaseViewModel
import historydata.ExerciseHistoryRepository
import historyevents.ExerciseHistoryEvents
import historystate.ExerciseHistoryState
import historystate.ExerciseSetComparator
import historystate.ExerciseSetsErrorHandler
import historystate.VideoInfoErrorHandler
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import network.ConnectionError
import network.NetworkError
import network.Result
import painchart.PainStrengthChartData
import app.preferences2.MemberPreferences as AppSharedPreferences

class ExerciseHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val exerciseHistoryRepository: ExerciseHistoryRepository,
    private val exerciseHistoryEvents: ExerciseHistoryEvents,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<ExerciseHistoryState>() {

    /**
     * Starts in the loading state so progress shows before the first fetch finishes.
     */
    override fun initialState() = ExerciseHistoryState(isLoading = true)

    private val exerciseCode = savedStateHandle.get<Int>("exerciseCode")

    init {
        getSessionHistory()
    }

    fun getSessionHistory() {
        // Without an exercise code nothing is fetched, and the screen goes straight to the error
        // state.
        exerciseCode?.let { code ->
            viewModelScope.launch {
                val result = exerciseHistoryRepository.getSessionHistory(
                    listOf(
                        "earned_stars",
                        "video_info",
                        "total_stars",
                        "total_time_spent",
                    ),
                    code,
                )
                if (result is Result.Success) {
                    val response = result.data
                    val onInfoVideoError = VideoInfoErrorHandler(this@ExerciseHistoryViewModel)
                    // The video card shows only when the returned URL is not null or blank, and a
                    // nested Loading leaves the state unchanged.
                    when (val infoVideo = response.infoVideo) {
                        is Result.Success -> infoVideo.data?.let { data ->
                            setState(
                                state.value.copy(
                                    videoInfo = data,
                                    showVideoCard = !data.videoUrl.isNullOrBlank(),
                                )
                            )
                        } ?: onInfoVideoError()
                        is ConnectionError -> onInfoVideoError()
                        is Result.Failure -> onInfoVideoError()
                        is Result.Loading -> Unit
                    }
                    val onExerciseSetsError = ExerciseSetsErrorHandler(this@ExerciseHistoryViewModel)
                    when (val exerciseSetsHistory = response.exerciseSetsHistory) {
                        is Result.Success -> exerciseSetsHistory.data?.let { exerciseHistory ->
                            val painStrength = exerciseHistory.painStrength
                            // Chart positions and levels both follow this comparator order.
                            val visualScales = painStrength?.visualScales?.sortedWith(ExerciseSetComparator())
                            // This local snapshot shadows the state property and already includes
                            // the video update made above.
                            val state = state.value
                            // The x axis always spans at least nine entries.
                            val maxX = visualScales?.takeIf { it.isNotEmpty() }?.let {
                                (if (it.size >= 9) it.size else it.size + (9 - it.size)) + 0.5f
                            } ?: 0.5f
                            // The half-unit margins keep points at x = 1..n, and y values up to
                            // 100, inside the plot.
                            val axisRange = ChartAxisRange(0.5f, maxX, 0.0f, 100.5f)
                            // Each set becomes one entry at x = index + 1, and a missing value is
                            // drawn as 0.0.
                            val entries = visualScales?.mapIndexed { index, item ->
                                listOf(entryOf(index + 1, item.value ?: 0.0))
                            }?.toTypedArray()?.let { p_2.j(*it) }
                            // Levels stay index-aligned with the entries because both come from
                            // the same sorted list.
                            val levels = visualScales?.map { it.level }
                            setState(
                                state.copy(
                                    showPainStrengthCard = !visualScales.isNullOrEmpty(),
                                    painStrengthChart = PainStrengthChartData(
                                        painStrength?.average,
                                        axisRange,
                                        entries,
                                        levels,
                                    ),
                                )
                            )
                            // Reads the state again through the view model, because the local
                            // snapshot does not hold the chart update just made.
                            setState(
                                this@ExerciseHistoryViewModel.state.value.copy(
                                    totalStars = exerciseHistory.totalStars,
                                    totalTimeSpent = exerciseHistory.totalTimeSpent,
                                )
                            )
                        } ?: onExerciseSetsError()
                        is ConnectionError -> onExerciseSetsError()
                        is Result.Failure -> onExerciseSetsError()
                        is Result.Loading -> Unit
                    }
                    // Runs after both nested results are handled, so the error flag reflects
                    // whichever cards ended up enabled.
                    setState(
                        state.value.copy(
                            isLoading = false,
                            isRefreshing = false,
                            isError = !state.value.showPainStrengthCard && !state.value.showOnlyTotalStars,
                        )
                    )
                } else if (result is NetworkError) {
                    // This branch is tested before Result.Failure, so a result that matches both
                    // navigates away instead of showing the inline error.
                    setState(state.value.copy(isLoading = false, isRefreshing = false, isError = false))
                    navigateTo(NavigationEvent.NetworkError)
                } else if (result is Result.Failure) {
                    // Any other failure ends loading and shows the error state.
                    setState(state.value.copy(isLoading = false, isRefreshing = false, isError = true))
                }
            }
        } ?: setState(state.value.copy(isLoading = false, isRefreshing = false, isError = true))
    }
}
