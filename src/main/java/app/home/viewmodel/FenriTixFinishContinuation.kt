/*
 * Marks a finished session on the home screen. If there is no session, nothing happens. Otherwise
 * its uuid goes into the UI state. If a weekly calendar exists, the day is reported through
 * fenriTixSync, today's entry may be changed from scheduled to performed, and the home state is
 * refreshed.
 */
package app.home.viewmodel

import app.sections.MindCalendarDay
import app.time.DateUtils
import com.talratix.guarda.dashboard.home.logic.sections.MindWeekDaysStatus

internal suspend fun HomeViewModel.fenriTixFinishContinuation() {
    val homeState =
        homeViewState
    val completedSession =
        fenriTix
            ?: return
    // The uuid is stored before the calendar check, so it is kept even when a missing calendar
    // ends the function without a refresh.
    homeState.uiState.value =
        homeState.uiState.value.copy(
            completedFenriTixUuid = completedSession.uuid,
        )
    val weeklyCalendar =
        homeState.uiState.value.mindWeeklyCalendar
            ?: return
    fenriTixSync.analyticsEvents.updateFenriTixDay(
        uuid = completedSession.uuid,
        areaId = completedSession.areaId,
    )

    val weekDays =
        weeklyCalendar.weekDays
    // Today's entry, or the first day of the week when today is not listed
    val todayDay =
        weekDays.firstOrNull { DateUtils.isToday(it.date) }
            ?: weekDays.first()
    if (todayDay.status == MindWeekDaysStatus.WITH_SESSION) {
        val days =
            weekDays.toMutableList()
        val index =
            days.indexOf(todayDay)
        var updatedWeekDay: MindCalendarDay? = null
        if (index >= 0) {
            updatedWeekDay =
                days[index].copy(status = MindWeekDaysStatus.SESSION_PERFORMED)
            days[index] = updatedWeekDay
        }
        val (updatedDays, _) =
            days to updatedWeekDay
        val updatedState =
            weeklyCalendar.copy(
                weekDays = updatedDays,
                activeDays = weeklyCalendar.activeDays + 1,
            )
        homeState.uiState.value =
            homeState.uiState.value.copy(
                mindWeeklyCalendar = updatedState,
            )
    }
    homeState.refresh()
}
