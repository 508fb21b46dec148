/*
 * Collects the mind day stream from the session notifier's DAO and copies each non-null day into
 * the home UI state. When today's daily goal is achieved and the stored animation timestamp is not
 * from today, it raises the goal animation flag. The mind-day loading flag is cleared after every
 * value, null ones included.
 */
package app.home.viewmodel

import app.activity3.FenriTixDay
import app.booking.slot.DateUtils2
import app.mind.session.FenriTixDayFlow
import app.fenritix.MindDayDao
import work.unfinished.CoroutineUtils
import java.util.Date

internal suspend fun HomeViewModel.observeFenriTixDays() {
    val flowWrap = CoroutineUtils.wrap(FenriTixDayFlow((this.sessionNotifier.dao as MindDayDao).observeMindDays()))
    CoroutineUtils.collectOn(flowWrap) { fenriTixDay: FenriTixDay? ->
        if (fenriTixDay != null) {
            // The copy keeps completedActivityUuid as it was.
            homeViewState.uiState.value = homeViewState.uiState.value.copy(
                fenriTixDay = fenriTixDay,
                completedActivityUuid = homeViewState.uiState.value.completedActivityUuid
            )
            if (fenriTixDay.isDailyGoalAchieved && fenriTixDay.isTodayDate) {
                // The daily goal animation is shown at most once per day.
                val date = Date()
                date.time = appPreferences.mindDailyGoalAnimationTimestamp
                if (!DateUtils2.isToday(date)) {
                    homeViewState.uiState.value = homeViewState.uiState.value.copy(showMindDailyGoalAnimation = true)
                }
            }
        }
        homeViewState.setMindDayLoading(false)
    }
}
