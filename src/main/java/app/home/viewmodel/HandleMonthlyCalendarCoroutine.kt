/*
 * Loads one month of the session calendar into the home UI state under a month-plus-year key, and
 * returns early for non-positive months or months already present. The loading indicator is shown
 * around the fetch. A failed fetch is replaced by a placeholder month whose days are all NOT_DONE
 * and whose hasErrorFromApi flag is set. The placeholder is cached like real data, so later calls
 * for that month return early instead of fetching again.
 */
package app.home.viewmodel

import com.talratix.guarda.R
import app.calendar.numberOfWeeks
import app.domain.activity.WeekDayHelper
import app.result.Result2
import app.result.ResultEmpty
import app.sections.HomeCalendarDay
import app.sections.MonthlyCalendar
import app.ui.hilt.CalendarUtils
import com.talratix.guarda.dashboard.home.logic.sections.SessionStatus
import java.util.Calendar

internal suspend fun HomeViewModel.handleMonthlyCalendar(month: Int, year: Int) {
    // For example, month 11 and year 2023 give the key "112023".
    val monthYearPair = "$month$year"
    if (month <= 0 || homeViewState.uiState.value.monthlyCalendar[monthYearPair] != null) return

    homeViewState.setLoading(true)

    var result = sessionProvider.fetchItems(month, year)

    if (result is Result2.ErrorResult) {
        // Create an "empty" calendar to show in the UI
        val localStartDate = Calendar.getInstance().apply {
            set(Calendar.MONTH, month - 1)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, 1)
            CalendarUtils.normalize(this)
        }
        val numOfWeeks = localStartDate.numberOfWeeks()
        // This is the zero-based month for comparison with Calendar.MONTH, so month 1 becomes 0.
        val startMonth = month - 1
        val calendarDaysList = mutableListOf<HomeCalendarDay>()

        // Stops once stepping one day moves into the following month, which gives one entry per
        // day.
        while (localStartDate.get(Calendar.MONTH) == startMonth) {
            val weekDay = WeekDayHelper.toWeekDay(localStartDate.get(Calendar.DAY_OF_WEEK))

            val newDay = HomeCalendarDay(
                SessionStatus.NOT_DONE,
                weekDay,
                false,
                localStartDate.time,
                localStartDate.get(Calendar.DAY_OF_MONTH)
            )

            calendarDaysList.add(newDay)

            localStartDate.add(Calendar.DATE, 1)
        }
        val placeholderCalendar = MonthlyCalendar(numOfWeeks, null, calendarDaysList, hasErrorFromApi = true)
        result = Result2.Success(placeholderCalendar)
    }

    homeViewState.setLoading(false)

    val mutableCalendarMap = homeViewState.uiState.value.monthlyCalendar.toMutableMap()
    when (result) {
        is Result2.Success -> {
            result.data?.apply {
                val hasApiError = hasErrorFromApi

                mutableCalendarMap.put("$month$year", this)
                homeViewState.uiState.value = homeViewState.uiState.value.copy(
                    monthlyCalendar = mutableCalendarMap,
                )

                // The toast fires after the placeholder is stored, so the UI shows the empty month
                // and the error together.
                if (hasApiError) homeViewState.showToast(R.string.something_went_wrong, true)
            } ?: run { homeViewState.showToast(R.string.something_went_wrong, true) }
        }
        is ResultEmpty -> homeViewState.showToast(R.string.something_went_wrong, true)
        is Result2.ErrorResult -> homeViewState.showToast(R.string.something_went_wrong, true)
        is Result2.Loading -> Unit
    }
}
