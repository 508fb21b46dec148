/*
 * Pages backward through move progress one week and one month at a time and publishes it as
 * MoveProgressState. Each trigger on events runs the week step and then the month step. Each step
 * checks that an earlier period exists and is not yet loaded, fetches it, and appends it while
 * advancing its index by one. The months list drives the week lookups and marks where month paging
 * must stop.
 */
package com.talratix.guarda.move.progress.ui

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import calendarview.MonthItem
import dateformat.toFormattedLongMonthName
import flowresult.asResult
import flowresult.collectSuccess
import flowresult.distinctResult
import flowresult.onError
import flowresult.onLoading
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import monthly.MonthlyProgress
import mvi.MviViewModel
import progress.MoveProgressState
import progressdata.ProgressRepository
import progressdata.RemoteFeatureToggle
import progressmodel.ProgressWeek
import summary.SummaryEvents
import java.util.Calendar
import java.util.Locale

internal class MoveProgressViewModel(
    private val summaryEvents: SummaryEvents,
    private val progressRepository: ProgressRepository,
    private val calendarRepository: RemoteFeatureToggle,
    private val analytics: Analytics,
) : MviViewModel<MoveProgressState>() {

    /**
     * With a replay of 1, the latest trigger is kept and delivered to the collector even if it was
     * emitted before collection started.
     */
    private val events = MutableSharedFlow<Unit>(replay = 1)
    override fun createInitialState() = MoveProgressState()
    /**
     * The next week comes from index weekIndex + 1, and the first entry is the earliest week that
     * month paging may reach.
     */
    private var months: List<ProgressWeek> = emptyList()

    init {
        viewModelScope.launch {
            events.collectLatest {
                goToPreviousWeek()
                goToPreviousMonth()
            }
        }
    }

    private fun createMonthItem(monthlyProgress: MonthlyProgress) =
        Calendar.getInstance(Locale.FRANCE).let { calendar ->
            calendar.timeZone = Calendar.getInstance().timeZone
            // Only year, month and day are set, so the month must use Calendar's numbering, and
            // the time of day stays at the current time.
            calendar.set(monthlyProgress.date.year, monthlyProgress.date.month, 1)

            MonthItem(
                calendar,
                monthlyProgress.date.month,
                monthlyProgress.date.year,
                calendar.toFormattedLongMonthName(),
            ) { monthlyProgress.toMonthProgress() }
        }

    private suspend fun goToPreviousWeek() {
        if (state.value.everythingDone) return

        val index = state.value.weekIndex + 1

        // When the next index runs past the list, there is no earlier week, so the flag is cleared
        // and nothing is fetched.
        if (index >= months.size) {
            setState(state.value.copy(hasPreviousWeek = false))
            return
        }

        val week = months[index].week
        val year = months[index].year

        // Skip weeks that were already loaded
        if (state.value.loadedWeeks.count { it.week == week && year == it.year } > 0) {
            return
        }

        // The index only advances in the success branch, so a failed fetch leaves weekIndex
        // unchanged and the next trigger retries the same week.
        progressRepository.getTodoProgress(week, year)
            .asResult()
            .distinctResult()
            .onLoading {
                setState(state.value.copy(isLoadingWeek = true))
            }
            .onError {
                setState(state.value.copy(isLoadingWeek = false))
            }
            .collectSuccess { weekProgress ->
                setState(
                    state.value.copy(
                        isLoadingWeek = false,
                        weekIndex = state.value.weekIndex + 1,
                        loadedWeeks = state.value.loadedWeeks + weekProgress,
                    ),
                )
            }
    }

    private suspend fun goToPreviousMonth() {
        val old = state.value
        if (old.disabledPreviousMonth) return

        val index = old.monthIndex + 1

        // Last second of the month that lies `index` months back
        val calendar = Calendar.getInstance(Locale.FRANCE).apply {
            timeZone = Calendar.getInstance().timeZone
            // With monthIndex 0 the index is 1, so in March the calendar moves to February and is
            // then pinned to its last day at 23:59:59.
            add(Calendar.MONTH, -index)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        if (months.isEmpty()) {
            setState(state.value.copy(hasPreviousMonth = false))
            return
        }

        // Week in which the available progress starts
        val calendarBase = Calendar.getInstance(Locale.FRANCE).apply {
            timeZone = Calendar.getInstance().timeZone
            set(Calendar.WEEK_OF_YEAR, months.first().week)
            set(Calendar.YEAR, months.first().year)
        }

        // If the first available week does not start before the end of the target month, no
        // progress exists that far back, so paging stops.
        if (!calendarBase.before(calendar)) {
            setState(state.value.copy(hasPreviousMonth = false))
            return
        }

        // Skip months that were already loaded
        if (old.loadedMonths.count {
                it.first.month == calendar.get(Calendar.MONTH) && it.first.year == calendar.get(Calendar.YEAR)
            } > 0
        ) {
            return
        }

        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // All three updates are built from the state captured as old at the start, and monthIndex
        // only moves on success, so a failed month is retried on the next trigger.
        calendarRepository.getMonthTodos(month, year)
            .asResult()
            .distinctResult()
            .onLoading {
                setState(old.copy(isLoadingMonth = true))
            }
            .onError {
                setState(old.copy(isLoadingMonth = false))
            }
            .collectSuccess { monthlyProgress ->
                setState(
                    old.copy(
                        isLoadingMonth = false,
                        monthIndex = old.monthIndex + 1,
                        loadedMonths = old.loadedMonths + (monthlyProgress.date to createMonthItem(monthlyProgress)),
                    ),
                )
            }
    }
}
