/*
 * Loads a user's movement streak and the current month's calendar summary for a detail screen,
 * then pages in earlier months. On creation it logs a screen event, marks the state as loading,
 * and fetches the streak and the month summary at the same time. Both results are applied only
 * after both finish, and then loading is cleared. When the current month reports an earlier one, a
 * separate coroutine adds that month to the front of the calendar list.
 */
package app.move.progress

import androidx.lifecycle.viewModelScope
import app.analytics6.trackEventWithDefaults
import app.calendar.containsMonth
import app.ext.awaitSuccess
import app.ext.collectUntilSuccess
import app.ext.onEachResult
import app.metrics2.MoodImpactStateUpdater
import app.motivation.UseCaseRunner
import app.nav2.createMonthlyCalendar
import app.navigation12.BaseStateViewModel
import app.progress.summary.MonthSummaryProgressUseCase
import app.result.Result2
import app.streaks.model.StreakDetails
import app.time.normalizeTime
import com.talratix.guarda.domain.streaks.StreaksInfo
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MoveStreaksDetailViewModel(
    private val streakDetailsUseCase: UseCaseRunner<StreakDetails>,
    private val monthlyViewUseCase: MonthSummaryProgressUseCase,
    private val moveSummaryEvents: MoveSummaryEvents,
) : BaseStateViewModel<MoveStreaksDetailUiState>() {

    /**
     * Holds the streak info from the last successful streak load. It stays null while loading and
     * after a failed load.
     */
    var streak: StreaksInfo? = null
    private var monthlyViewAvailable = false

    init {
        moveSummaryEvents.analyticsTracker.trackEventWithDefaults(
            EVENT_SCREEN_DETAIL,
            "Movement Streaks"
        )
        updateState { copy(isLoading = true) }

        // The month and year of the first summary are read from this calendar, which is set to the
        // current moment in the device's time zone.
        val calendar = Calendar.getInstance(Locale.FRANCE)
        calendar.timeZone = Calendar.getInstance().timeZone

        viewModelScope.launch {

            // Both loads start in parallel as children of the view model scope, so cancelling the
            // scope cancels them as well.
            val streakJob = async { streakDetailsUseCase.run() }
            val monthlyJob = async {
                monthlyViewUseCase.getMonthSummary(
                    month = calendar.get(Calendar.MONTH),
                    year = calendar.get(Calendar.YEAR),
                ).awaitSuccess()
            }

            // Both results are awaited before either one is applied to the state
            val streakResult = streakJob.await()
            val monthlyResult = monthlyJob.await()

            // Any result other than success or error leaves the state unchanged.
            when (streakResult) {
                is Result2.ErrorResult -> updateState { copy(hasError = true) }
                is Result2.Success -> {
                    val streakDetails = streakResult.data
                    streak = streakDetails.streaksInfo
                    updateState {
                        MoodImpactStateUpdater.getUpdateState(this, streakDetails)
                    }
                }
                else -> Unit
            }

            when (monthlyResult) {
                is Result2.ErrorResult -> updateState { copy(hasError = true) }
                is Result2.Success -> {
                    val monthlyView = monthlyResult.data
                    updateState {
                        copy(
                            monthlyCalendarSummaryList = listOf(
                                (monthlyView.monthlySummary to createMonthlyCalendar(monthlyView))
                            )
                        )
                    }
                    if (monthlyView.hasPrevious) {
                        // This runs in its own coroutine, so the loading flag below is cleared
                        // without waiting for the older month.
                        viewModelScope.launch { loadPreviousMonth() }
                    }
                }
                else -> Unit
            }

            // This runs whether either load failed or succeeded, so the state can end with
            // hasError set and isLoading false.
            updateState { copy(isLoading = false) }
        }
    }

    private suspend fun loadPreviousMonth() {
        val monthCurrentPage = state.value.monthCurrentPage
        val calendar = Calendar.getInstance(Locale.FRANCE)
        calendar.timeZone = Calendar.getInstance().timeZone
        // This steps one month further back than the current page. With page 0 on March 15 it
        // lands on February 15, and the next line moves that to February 28 or 29.
        calendar.add(Calendar.MONTH, -(monthCurrentPage + 1))
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.normalizeTime()
        // Skip months that are already loaded
        if (state.value.monthlyCalendarSummaryList.containsMonth(calendar)) return

        // Errors are flagged as they arrive, and collection continues until a success. That
        // summary is put in front of the list, so the list runs from oldest to newest month.
        monthlyViewUseCase
            .getMonthSummary(
                month = calendar.get(Calendar.MONTH),
                year = calendar.get(Calendar.YEAR),
            )
            .onEachResult { result ->
                if (result is Result2.ErrorResult) updateState { copy(hasError = true) }
            }
            .collectUntilSuccess { monthlyView ->
                monthlyViewAvailable = monthlyView.hasPrevious
                updateState {
                    copy(
                        monthlyCalendarSummaryList = listOf(
                            (monthlyView.monthlySummary to createMonthlyCalendar(monthlyView))
                        ) + monthlyCalendarSummaryList,
                    )
                }
            }
    }

    /**
     * Returns a new default state on every read rather than the live state.
     */
    override val uiState get() = MoveStreaksDetailUiState()

    companion object {
        // This event name is sent once per creation, together with the screen label passed in
        // init.
        const val EVENT_SCREEN_DETAIL = "MA_move_streak_detail_screen"
    }
}
