/*
 * Composable body for the weekly member calendar. It passes UI state fields and the caller's day
 * and time values to MemberUnitCalendar, together with five view model callbacks. Each callback
 * has its own remembered slot, created on first composition and reused afterwards. The five reads
 * must stay in this fixed order, because rememberedValue hands out slots by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.runtime.Composer
import calendar.MemberUnitCalendar
import com.talratix.guarda.domain.member.MemberUnitType
import dashboard.home.datafactory.HomeDataUiState
import app.home.viewmodel.HomeViewModel

/**
 * Weekly calendar content: renders [MemberUnitCalendar] with the given parameters and the
 * view model callbacks, which are remembered in the composition.
 */
internal class JourneyContentLambda(
    private val state: HomeDataUiState,
    private val unitType: MemberUnitType,
    private val isCvUser: Boolean,
    private val currentMonthlyCalendarDay: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val viewModel: HomeViewModel
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other content bodies: when the low changed bits equal 2, skipping
        // is allowed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // No changed check is made, so each callback stays bound to the view model present at
            // this group's first composition.
            var onToggle = composer.rememberedValue()
            if (onToggle === Composer.Empty) {
                onToggle = viewModel::toggleMonthlyCalendar
                composer.updateRememberedValue(onToggle)
            }
            var onSetReminders = composer.rememberedValue()
            if (onSetReminders === Composer.Empty) {
                onSetReminders = viewModel::onManageRemindersClick
                composer.updateRememberedValue(onSetReminders)
            }
            // The onMonthChanged argument receives requestExactAlarmPermission, and the next slot
            // passes onMonthChanged as onReschedule.
            var onMonthChanged = composer.rememberedValue()
            if (onMonthChanged === Composer.Empty) {
                onMonthChanged = viewModel::requestExactAlarmPermission
                composer.updateRememberedValue(onMonthChanged)
            }
            var onReschedule = composer.rememberedValue()
            if (onReschedule === Composer.Empty) {
                onReschedule = viewModel::onMonthChanged
                composer.updateRememberedValue(onReschedule)
            }
            var onDateSelected = composer.rememberedValue()
            if (onDateSelected === Composer.Empty) {
                // Variant 0 calls onMonthlyCalendarMonthSelected with both arguments converted to
                // Int.
                onDateSelected = CalendarSelectionReference(viewModel, 0)
                composer.updateRememberedValue(onDateSelected)
            }
            // The monthly view is always passed as hidden. currentMonthlyCalendarDay comes from
            // the caller, while monthlyCalendarDay comes from state. reminderCount is the size of
            // the session reminder list, and onChatClick is a shared instance that is not
            // remembered.
            MemberUnitCalendar(
                unitType = unitType,
                isLoading = state.isLoading,
                isLoadingMonthlyCalendar = state.isLoadingMonthlyCalendar,
                isMonthlyCalendarShown = false,
                isCvUser = isCvUser,
                hasMonthlyCalendarDate = state.hasMonthlyCalendarDate,
                hasMonthlyCalendarDays = state.hasMonthlyCalendarDays,
                isToShowSetRemindersButton = state.isToShowSetRemindersButton,
                currentMonthlyCalendarDay = currentMonthlyCalendarDay,
                calendarHeaderText = state.calendarHeaderText,
                weeklyCalendar = state.weeklyCalendar,
                monthlyCalendarDay = state.currentMonthlyCalendarDay,
                reminderCount = state.sessionReminders.size,
                startTime = startTime,
                endTime = endTime,
                onChatClick = HomeCalendarsSingletons.homeCalendarsLambda,
                onToggle = onToggle as () -> Unit,
                onSetReminders = onSetReminders as (Any?) -> Unit,
                onMonthChanged = onMonthChanged as () -> Unit,
                onReschedule = onReschedule as (Any?) -> Unit,
                onDateSelected = onDateSelected as (Any?, Any?) -> Unit,
                composer = composer,
                changed = 0,
                defaults = 8
            )
        } else {
            // A skipped call leaves all five remembered slots untouched.
            composer.skipToGroupEnd()
        }
    }
}
