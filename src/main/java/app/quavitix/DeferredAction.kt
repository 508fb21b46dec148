/*
 * Implements small no-argument callbacks as one Function0 whose body is chosen by kind, using the
 * captured arg and arg2 cast to the types that kind expects. The bodies cover the QuaviTix back
 * action, a two-step contact toggle, forwarding a schedule-call chat item, closing the
 * edit-profile discard state, opening the monthly calendar, and building a log message. Kind 5
 * returns a String; every other kind returns Unit.
 */
package app.quavitix

import androidx.compose.runtime.MutableState
import app.chat.domain.ChatItem
import app.home.viewmodel.HomeViewModel
import movement.event.forwarder.MovementEventForwarder
import app.navigation18.NavDirection
import editprofile.EditProfileViewModel
import app.util.toCalendar
import com.talratix.guarda.quavitix.ui.QuaviTixActivity
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import java.util.Calendar
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent

class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val arg: Any?,
    @JvmField val arg2: Any?
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val navController = arg as i5.J_2
                val activity = arg2 as QuaviTixActivity

                // Nothing left to pop: clear a pending streak activation and leave the wizard
                if (!navController.i()) {
                    val viewModel = activity.viewModel
                    val items = viewModel.uiState.value.items
                    // The streak activation is cleared in state only when the current items
                    // include a StreaksActivation. The pending preference is reset in every case,
                    // before the activity is told to finish.
                    if (items.filterIsInstance<StreaksActivation>().firstOrNull() != null) {
                        val state = viewModel.state
                        state.value = state.value.copy(streaksActivation = null)
                    }
                    viewModel.memberPreferences.streaksActivationPending = false
                    viewModel.navigate(NavDirection.FinishActivity)
                }

                return Unit
            }
            1 -> {
                val contactClicked = arg as MutableState<Boolean>
                val onContactClicked = arg2 as MutableState<Boolean>

                // The first invocation only sets contactClicked; any later one, while
                // contactClicked stays true, sets onContactClicked. Example: starting with both
                // false, two calls leave both true.
                if (contactClicked.value) {
                    onContactClicked.value = true
                    return Unit
                }

                contactClicked.value = true
                return Unit
            }
            2 -> {
                val onBookCallClick = arg as (Any?) -> Unit
                val item = arg2 as ChatItem.ScheduleCall

                onBookCallClick.invoke(item)
                return Unit
            }
            3 -> {
                val isSaving = arg as MutableState<Boolean>
                val editProfileViewModel = arg2 as EditProfileViewModel

                isSaving.value = false
                val state = editProfileViewModel.state
                // The local saving flag and the view model's saving and discard-dialog fields are
                // cleared together, by replacing the state value with a copy.
                state.value = state.value.copy(showDiscardDialog = false, isSaving = false)
                return Unit
            }
            4 -> {
                val isCalendarFlipping = arg as MutableState<Boolean>
                val viewModel = arg2 as HomeViewModel

                isCalendarFlipping.value = true
                viewModel.analytics.tracker.logEvent("MA_monthly_calendar_button", "Calendar")

                val calendarViewModel = viewModel.calendarViewModel
                val selectedDay = calendarViewModel.calendarState.value.selectedDay
                // The month to load comes from the selected day, or from the current date when no
                // day is selected. Calendar.MONTH is zero-based, so March is passed to loadMonth
                // as 2.
                val calendar: Calendar = if (selectedDay != null) toCalendar(selectedDay.date.time) else Calendar.getInstance()
                calendarViewModel.loadMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))

                return Unit
            }
            5 -> {
                val forwarder = arg as MovementEventForwarder
                val event = arg2 as IncorrectMovementEvent

                // The event is serialized with the forwarder's json instance and prefixed with the
                // handler name to form the returned message.
                return "handleIncorrectMovementEvent: " +
                    forwarder.json.encodeToString(IncorrectMovementEvent.serializer(), event)
            }
            else -> {
                val onClick = arg as (Any?) -> Unit
                val source = arg2 as y0.b_2

                onClick.invoke(source.l())
                return Unit
            }
        }
    }
}
