/*
 * Runs one of twelve single-argument callbacks, chosen by caseIndex, and casts the captured value
 * and the argument to the types that branch expects, so a wrong type throws ClassCastException.
 * The branches send view-model events, toggle or set Compose state, validate input, build home
 * sections, forward picker and badge selections, and register six navigation destinations. Any
 * index above 10 falls to the calendar branch. Cases 1, 4, 5 and that fallback return a computed
 * value, and every other case returns Unit, so callers should read the result only for those four.
 */
package app.loki.ui2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.badges3.Badge
import app.badges7.BadgesListViewModel
import app.common.isSameOption
import app.gamestate.calc.MetricRecord
import app.help.HelpDestination
import app.home.HomeDestination
import app.home.data.HomeDataInfo
import app.insurance.HealthInsuranceFormViewModel
import app.navigation.AppNavigator
import app.navigation18.NavDirection
import app.notes.TextInputHandler
import app.picker.wheel.WheelPickerState
import app.profile.ProfileDestination
import app.profile.options.ProfileOption
import app.progress.ProgressDestination
import app.sections.HomeSection
import app.session.event.SessionEventWindow
import app.settings.SettingsDestination
import app.tabs.AboutDestination
import app.tabs.AboutRoute
import app.tabs.HelpRoute
import app.tabs.HomeRoute
import app.tabs.ProfileRoute
import app.tabs.ProgressRoute
import app.tabs.SettingsRoute
import app.textfield.TextFieldValidationState
import app.validation.isValidInput
import com.talratix.guarda.dashboard.home.logic.sections.toSessionsHistorySection
import editprofile.EditProfileViewModel
import java.util.Calendar

/** Single-argument callbacks for several screens; [caseIndex] selects the callback, [captured] is its captured value. */
class SessionResultActions(
    val captured: Any?,
    val caseIndex: Int,
    ) : (Any?) -> Any? {
    /**
     * Casts to generic types such as MutableState<Boolean> or a function type are not checked at
     * runtime because of erasure, so a wrong captured value fails only when it is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            val viewModel = captured as SessionResultViewModel
            viewModel.sendEvent(SessionResultEvent(0))
            Unit
        }
        1 -> {
            val name = captured as String
            val context = argument as SessionEventWindow
            // An empty session list averages to NaN, so the record then carries NaN rather than
            // zero.
            val average = context.sessions().map { it.value }.average()
            MetricRecord(name, "v1", value = average)
        }
        2 -> {
            val state = captured as MutableState<Boolean>
            // Inverts the flag, so two calls in a row restore the original value.
            state.value = !state.value
            Unit
        }
        3 -> {
            val viewModel = captured as EditProfileViewModel
            val option = argument as ProfileOption
            // The state is marked submitted and loading before applyOption runs, so the screen
            // already shows loading while the option is applied. The same option instead clears
            // loading and navigates back.
            if (!isSameOption(viewModel.selectedOption, option)) {
                viewModel.state.value = viewModel.state.value.copy(isSubmitted = true, isLoading = true)
                viewModel.applyOption(option)
            } else if (isSameOption(viewModel.selectedOption, option)) {
                viewModel.state.value = viewModel.state.value.copy(isLoading = false)
                viewModel.navigate(NavDirection.Back)
            }
            Unit
        }
        4 -> {
            val viewModel = captured as HealthInsuranceFormViewModel
            val input = argument as TextFieldValidationState.Input
            val error = input.error
            val value = input.value
            // Valid when there is no error, the value passes validation and is not already used
            (error == null || error.isBlank()) && isValidInput(value) && !viewModel.usedValues.contains(value)
        }
        5 -> {
            val sections = captured as MutableList<Any?>
            val info = argument as HomeDataInfo
            // Each call appends a new section to the captured list, so calling it twice adds the
            // same section twice.
            sections.add(HomeSection("sessions_history", 0, info.sessionsHistory()))
            // This value is the branch result and is separate from the section added to the list
            // above.
            toSessionsHistorySection(info)
        }
        6 -> {
            val handler = captured as TextInputHandler
            handler.onTextChanged(argument as String)
            Unit
        }
        7 -> {
            (captured as WheelPickerState).onValueSelected(argument as Int?, "26")
            Unit
        }
        8 -> {
            val onBadge = captured as (Badge) -> Any?
            onBadge(argument as Badge)
            Unit
        }
        9 -> {
            val viewModel = captured as BadgesListViewModel
            val badge = argument as Badge
            // The selected badge is stored before the sheet is made visible, so the sheet opens
            // with that badge already in state.
            viewModel.state.value = viewModel.state.value.copy(selectedBadge = badge)
            viewModel.badgeDetailsSheet.setVisible(true)
            Unit
        }
        10 -> {
            val navigator = captured as AppNavigator
            val builder = argument as NavGraphBuilder
            // All six routes share the captured navigator. They become reachable only after this
            // builder has run on the graph.
            builder.composable<HomeRoute>(content = HomeDestination(navigator, 2))
            builder.composable<ProfileRoute>(content = ProfileDestination(navigator, 1))
            builder.composable<ProgressRoute>(content = ProgressDestination(navigator, 1))
            builder.composable<SettingsRoute>(content = SettingsDestination(navigator, 1))
            builder.composable<HelpRoute>(content = HelpDestination(navigator, 1))
            builder.composable<AboutRoute>(content = AboutDestination(navigator))
            Unit
        }
        else -> {
            // Returns a copy of the captured calendar set to the day after the given date
            val nextDay = (captured as Calendar).clone() as Calendar
            nextDay.time = (argument as Calendar).time
            // Adding to DAY_OF_YEAR rolls the larger fields over, so 31 December becomes 1 January
            // of the next year.
            nextDay.add(Calendar.DAY_OF_YEAR, 1)
            nextDay
        }
    }
}
