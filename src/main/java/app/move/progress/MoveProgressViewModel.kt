/*
 * Loads weekly and monthly progress into the screen state. A replayed refresh signal runs one week
 * load, then one month load. Each load skips work when its data is already present, resets or sets
 * its error flag, and adds its summary through state copies.
 */
package app.move.progress

import androidx.lifecycle.viewModelScope
import app.calendar.containsMonth
import app.ext.collectUntilSuccess
import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.ext.onEachResult
import app.ext.onSuccess
import app.mind.session.CameraInstructionAnalytics
import app.nav2.createMonthlyCalendar
import app.progress.summary.GetWeekSummaryProgressUseCase
import app.progress.summary.MonthSummaryProgressUseCase
import app.progress.summary.WeeklyStreakUseCase
import app.schedule.PrescriptionInfo
import app.time.clearTime
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import wrapper.ValueHolder
import java.util.Calendar
import java.util.Locale

class MoveProgressViewModel(
    private val summaryEvents: ValueHolder,
    private val weekSummaryUseCase: GetWeekSummaryProgressUseCase,
    private val monthSummaryUseCase: MonthSummaryProgressUseCase,
    private val calendar: CameraInstructionAnalytics,
    private val progressUseCase: WeeklyStreakUseCase,
) : BaseStateViewModel<MoveProgressUiState>() {

    /**
     * Replay of 1 keeps the init emission, so the collector still receives it even if it
     * subscribes afterwards.
     */
    private val refreshFlow = MutableSharedFlow<Unit>(replay = 1)

    private var isInitialLoadDone = false
    private var weekSummaries: List<PrescriptionInfo> = listOf()

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished load when a new refresh arrives.
            refreshFlow.collectLatest {
                loadPreviousWeek()
                loadPreviousMonth()
            }
        }
        refreshFlow.tryEmit(Unit)
    }

    private suspend fun loadPreviousWeek() {
        if (state.value.isLoadingPreviousWeek) return

        // Next older page: with weekCurrentPage 0 this is index 1, so weekSummaries needs at least
        // two entries. Otherwise, earlier weeks are marked unavailable.
        val pageIndex = state.value.weekCurrentPage + 1
        if (pageIndex >= weekSummaries.size) {
            state.value = state.value.copy(isPreviousWeekAvailable = false)
            return
        }

        val week = weekSummaries[pageIndex].week
        val year = weekSummaries[pageIndex].year
        // Matching by week and year keeps a page from being appended twice.
        val weekExists = state.value.weekSummaryPages.any {
            week == it.week && year == it.year
        }
        if (weekExists) return

        // The summary flow runs on the use case's dispatcher. A success appends the page.
        weekSummaryUseCase.weekSummaryProgressFlow(week, year).flowOn(weekSummaryUseCase.dispatcher)
            .distinctSuccess().filterSuccess().onEachResult {
                state.value = state.value.copy(weeklyHasError = false)
            }.onSuccess { page ->
                state.value = state.value.copy(
                    weekSummaryPages = state.value.weekSummaryPages + page
                )
            }.collectUntilSuccess {
                state.value = state.value.copy(weeklyHasError = true)
            }
    }

    private suspend fun loadPreviousMonth() {
        val monthOffset = state.value.monthCurrentPage + 1
        val date = Calendar.getInstance(Locale.FRANCE)
        date.timeZone = Calendar.getInstance().timeZone
        // Page 0 gives one month back. The day then moves to that month's last day, for example
        // February 28 or 29.
        date.add(Calendar.MONTH, -monthOffset)
        date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH))
        date.clearTime()
        if (state.value.monthlyCalendarSummaryList.containsMonth(date)) return
        // Calendar.MONTH is zero-based, so January is 0. A successful summary, paired with its
        // calendar, goes to the front of the list.
        monthSummaryUseCase.getMonthSummary(
            month = date[Calendar.MONTH],
            year = date[Calendar.YEAR],
        ).onEachResult {
            state.value = state.value.copy(monthlyHasError = false)
        }.onSuccess { summary ->
            state.value = state.value.copy(
                monthlyCalendarSummaryList = listOf(summary.monthlySummary to createMonthlyCalendar(summary)) + state.value.monthlyCalendarSummaryList
            )
        }.collectUntilSuccess {
            state.value = state.value.copy(monthlyHasError = true)
        }
    }

    override val uiState: MoveProgressUiState
        get() = MoveProgressUiState()
}
