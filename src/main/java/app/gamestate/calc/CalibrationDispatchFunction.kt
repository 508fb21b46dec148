/*
 * Bundles eight unrelated one-argument callbacks into one class: caseIndex picks the branch and
 * captured holds the object that branch closes over. Some branches build a value from the input,
 * such as a Metric, a UI state copy or navigation arguments. The others write into captured state
 * and return Unit. Both captured and input are cast unchecked, so a mismatched pairing fails with
 * ClassCastException when invoked.
 */
package app.gamestate.calc

import composestate.IntState2
import composestate.MutableState2
import app.cbt.ui.CbtFullscreenPlayerViewModel
import app.form2.SchedulePickupCalendarUiState
import app.move.progress.MoveProgressViewModel
import app.move.progress.MoveProgressUiState
import app.pickup.SchedulePickupAddress
import app.pickup.SchedulePickupState
import app.reminder.db.ReminderActionTask
import app.reminders2.ReminderLambda
import app.session.event.SessionEventStore
import app.session9.WorkoutPreviewUiState
import app.session9.WorkoutPreviewViewModel
import app.signup.data.CombinedQueryFunction
import signup.data.SignupTransaction
import academy.fullscreen.ItemListContent
import app.metadata.loading.ClassIdLookup
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.fragment.FragmentNavigator
import backstack.BackStackEntry
import com.talratix.guarda.member.app.unified.lib.session.metrics.BaseCalibrationMetricType.*
import composables.ComposableBlock
import fragmentnav.NavEntryArgs
import recoverpassword.PairDispatchFunction

// Groups several single-argument functions; caseIndex selects which one runs.
class CalibrationDispatchFunction(
    private val captured: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val store = captured as SessionEventStore
            val metricType = input as MetricMarker
            // The marker must be a CalibrationMetricKey. Its lowercased name, reason and
            // calibration type choose and configure the object that is then invoked with the
            // store, and whatever that returns is cast to Metric.
            val key = metricType as CalibrationMetricKey
            val metricName = key.name.lowercase()
            val reason = key.reason
            val calibrationType = key.metricType
            when (calibrationType) {
                CALIBRATION_COUNT -> ReminderActionTask(1, metricName, reason)
                CONTRACTION_RANGE_MEDIAN -> ReminderLambda(2, metricName, reason)
                RELAX_VALUE_MEDIAN -> SignupTransaction(1, metricName, reason)
                RELAX_VALUE_CHANGE_MAX -> CombinedQueryFunction(2, metricName, reason)
                CONTRACTION_RANGE_CHANGE_MAX -> PairDispatchFunction(3, metricName, reason)
            }.invoke(store) as Metric
        }
        1 -> {
            val pickupAddress = captured as SchedulePickupAddress
            val uiState = input as SchedulePickupCalendarUiState
            val address = pickupAddress.address
            // Missing address, zipcode or city fields become empty strings, so the form state
            // never holds null for them.
            val addressText = address ?: ""
            val zipcode = pickupAddress.zipcode
            val zipcodeText = zipcode ?: ""
            val city = pickupAddress.city
            val cityText = city ?: ""
            val selectedState = pickupAddress.selectedState
            val stateList = uiState.stateList
            var state: SchedulePickupState? = null
            // The state stays null when no code was selected, when the code is empty, or when no
            // entry in stateList has that code; otherwise the first matching entry is used.
            if (selectedState != null && selectedState.length != 0) {
                for (item in stateList) {
                    if ((item as SchedulePickupState).code == selectedState) {
                        state = item
                        break
                    }
                }
            }
            // Clears the loading flag while filling the form from the stored pickup address.
            uiState.copy(
                isLoading = false,
                address = addressText,
                selectedState = state,
                zipcode = zipcodeText,
                city = cityText,
            )
        }
        2 -> {
            val viewModel = captured as MoveProgressViewModel
            val visible = input as Boolean
            val stateHolder = viewModel.state
            // Read-modify-write of the held UI state: only isInfoVisible changes, and every other
            // field is copied from the current value.
            val stateValue = stateHolder.value as MutableState2
            val current = stateValue.value as MoveProgressUiState
            stateValue.value = current.copy(isInfoVisible = visible)
            Unit
        }
        3 -> {
            val heightState = captured as IntState2
            val coordinates = input as LayoutCoordinates
            // Stores the node's laid-out height in pixels.
            heightState.setHeight(coordinates.size.height)
            Unit
        }
        4 -> {
            val viewModel = captured as CbtFullscreenPlayerViewModel
            viewModel.onLeavePlayer(true)
            Unit
        }
        5 -> {
            val items = captured as List<*>
            val scope = input as LazyListScope
            val size = items.size
            val contentType = ClassIdLookup(items, 1)
            val itemContent = ItemListContent(items)
            // Emits one lazy item per list element with null keys, so items are identified by
            // position. ClassIdLookup supplies the content type, and ItemListContent wrapped in
            // ComposableBlock is the item content.
            scope.items(size, null, contentType, ComposableBlock(802480018, itemContent, true))
            Unit
        }
        6 -> {
            val navigator = captured as FragmentNavigator
            val entry = input as BackStackEntry
            NavEntryArgs(navigator, entry)
        }
        else -> {
            val viewModel = captured as WorkoutPreviewViewModel
            val state = input as WorkoutPreviewUiState
            state.copy(
                isLoading = false,
                showBluetoothOff = viewModel.wearableConnectionManager.connectionState.isBluetoothEnabled().not(),
                showDisconnected = viewModel.wearableConnectionManager.connectionState.isDeviceConnected().not(),
                isStarting = false,
            )
        }
    }
}
