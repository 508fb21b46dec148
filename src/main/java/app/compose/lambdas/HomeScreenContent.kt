/*
 * Draws the home calendar block. When the composer does not skip, it reads the calendar fields of
 * one HomeUiState snapshot and the current value of isListScrolled, and keeps five view-model
 * callbacks in remembered slots. It then passes these with the colors, the tab position and a
 * header slot to CalendarComposables.HomeCalendars.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.calendar.CalendarComposables
import calendaractions.CalendarAction
import calendaractions.CalendarSelectionHandler
import com.talratix.guarda.domain.member.MemberUnitType
import homeactions.ViewModelAction
import homehandlers.ViewModelHandler
import homestate.HomeUiState
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.functions.Function0

class HomeScreenContent(
    val uiState: HomeUiState,
    val isListScrolled: State<Boolean>,
    val homeTabPosition: Int,
    val primaryColor: Long,
    val secondaryColor: Long,
    val viewModel: HomeViewModel,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // When this check is false nothing is emitted and composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val type = MemberUnitType.BLOOM
            val state = uiState
            val isLoading = state.isLoading
            val showWeekView = state.showWeekView
            val calendarTitle = state.calendarTitle
            // Reading .value during composition makes this body depend on the scroll State, not
            // only on the captured snapshot.
            val listScrolled = isListScrolled.value
            val showTodayMarker = state.showTodayMarker
            val streakVisible = state.isStreakVisible
            val progressVisible = state.isProgressVisible
            val weekProgress = state.weekProgress
            val dayProgress = state.dayProgress
            val days = state.days
            // Only the number of days is passed, for example 7 for a seven-entry list; the list
            // itself is not.
            val size = days.size
            // The five rememberedValue calls read consecutive slots, so their order must stay the
            // same between compositions. Each slot is filled only when it holds Composer.Empty,
            // with no changed(viewModel) check, so the instances from the first composition are
            // kept even if a later viewModel differs.
            var primaryAction = composer.rememberedValue()
            val viewModel = this.viewModel
            val empty = Composer.Empty
            // Callbacks are created once and kept in the composition slot table.
            if (primaryAction === empty) {
                primaryAction = ViewModelAction(viewModel, 4)
                composer.updateRememberedValue(primaryAction)
            }
            var primaryHandler = composer.rememberedValue()
            if (primaryHandler === empty) {
                primaryHandler = ViewModelHandler(viewModel, 1)
                composer.updateRememberedValue(primaryHandler)
            }
            var calendarAction = composer.rememberedValue()
            if (calendarAction === empty) {
                calendarAction = CalendarAction(viewModel, 4)
                composer.updateRememberedValue(calendarAction)
            }
            var calendarHandler = composer.rememberedValue()
            if (calendarHandler === empty) {
                calendarHandler = CalendarSelectionHandler(viewModel, 3)
                composer.updateRememberedValue(calendarHandler)
            }
            var dayHandler = composer.rememberedValue()
            if (dayHandler === empty) {
                dayHandler = CalendarDayHandler(viewModel)
                composer.updateRememberedValue(dayHandler)
            }
            // HomeSlotContent with kind 0 supplies the header slot, reading state.showCalendar
            // from this same snapshot.
            val content = a1.j_2.c(398381538, HomeSlotContent(state, 0), composer)
            // The fourth argument is always true. The remembered callbacks are cast back to
            // function types to fit the call.
            CalendarComposables.HomeCalendars(
                type, isLoading, showWeekView, true, listScrolled, streakVisible, progressVisible, showTodayMarker,
                homeTabPosition, calendarTitle, weekProgress, dayProgress, size, primaryColor, secondaryColor, content,
                primaryAction as Function0<Unit>, primaryHandler as Function1<Any?, Any?>,
                calendarAction as Function0<Unit>, calendarHandler as Function1<Any?, Any?>,
                dayHandler as Function2<Any?, Any?, Any?>, composer, 3078, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
