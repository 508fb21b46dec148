/*
 * Works like SessionResultActions: caseIndex picks one of eleven branches, and each branch casts
 * captured and argument to its own expected types. The branches set loading flags, forward picker
 * values, start the badge load, register two Wear OS routes, dismiss an overlay or place a layout
 * child. Case 1 returns a copied ProgramUiState, and the fallback returns whether a date falls on
 * or before a limit. Every other case returns Unit.
 */
package app.loki.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.badges7.BadgesListLoadJob
import app.badges7.BadgesListViewModel
import app.navigation.AppNavigator
import app.overlay.OverlayController
import app.picker.selection.PickerSelection
import app.picker.wheel.WheelPickerState
import app.program.ProgramUiState
import app.status.ScreenStatus
import app.wearos.intro.WearIntroDestination
import app.wearos.intro.WearIntroRoute
import app.wearos.intro.WearSetupDestination
import app.wearos.intro.WearSetupRoute
import kotlinx.coroutines.launch
import java.util.Calendar

/** Single-argument callbacks for several screens; [caseIndex] selects the callback, [captured] is its captured value. */
class SessionResultEvents(
    val captured: Any?,
    val caseIndex: Int,
    ) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            val viewModel = captured as SessionResultViewModel
            val isLoading = argument as Boolean
            // Only isLoading changes. The other state fields are kept through copy.
            viewModel.state.value = viewModel.state.value.copy(isLoading = isLoading)
            Unit
        }
        1 -> {
            val items = captured as List<Any?>
            (argument as ProgramUiState).copy(items = items)
        }
        2 -> {
            (captured as WheelPickerState).onValueSelected(argument as Int?, "09")
            Unit
        }
        3 -> {
            (captured as tL.r_2).p(ScreenStatus.FAILED)
            Unit
        }
        4 -> {
            val state = captured as MutableState<Boolean>
            // Unlike a toggle, this sets the flag to the passed value, so repeated calls with true
            // leave it true.
            state.value = argument as Boolean
            Unit
        }
        5 -> {
            val viewModel = captured as BadgesListViewModel
            // Loading is set before the job is launched, so the screen shows loading while the job
            // runs in the view model's scope, which is cancelled when the view model is cleared.
            viewModel.state.value = viewModel.state.value.copy(isLoading = true)
            viewModel.viewModelScope.launch(block = BadgesListLoadJob(viewModel, null))
            Unit
        }
        6 -> {
            val navigator = captured as AppNavigator
            val builder = argument as NavGraphBuilder
            builder.composable<WearIntroRoute>(content = WearIntroDestination(navigator))
            builder.composable<WearSetupRoute>(content = WearSetupDestination(navigator, 0))
            Unit
        }
        7 -> {
            (captured as OverlayController).dismiss()
            Unit
        }
        8 -> {
            (captured as PickerSelection).onValueSelected(argument as Int?, "29")
            Unit
        }
        9 -> {
            val placeable = captured as Placeable
            Placeable.PlacementScope.D(argument as Placeable.PlacementScope, placeable, 0, 0)
            Unit
        }
        else -> {
            val limit = captured as Calendar
            (argument as Calendar).compareTo(limit) <= 0
        }
    }
}
