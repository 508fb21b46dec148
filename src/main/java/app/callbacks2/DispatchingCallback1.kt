/*
 * Implements a one-argument function that dispatches on kind. Each branch casts target and the
 * argument p1 to the types its kind expects. It then either returns a derived value, such as a
 * copied UI state or a flag, or performs a side effect and returns Unit. The BLE branch filters
 * payloads by their action text and parses them with PacketParser. It then turns heart-rate
 * packets into workout events published to the sink. Kinds above 8 fall to the placement branch.
 */
package app.callbacks2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import app.dashboard.sections.GetHomeDashboardUseCase
import app.extensions.orZero
import game.intro.GameIntroStepsViewModel
import app.player4.VideoPlayerState
import app.result.Result2
import evvevio.EvveVioStepItem
import evvevio.EvveVioStepsUiState
import app.sink.BleDataSink
import app.sink.ResultSink
import app.sink.ResultSinkImpl
import app.state.IntState2
import app.state.StateScope
import app.ui.state.FocusState
import app.upload.UploadResult
import app.util4.Payload
import app.wearable.data.WorkoutEvent
import builders.PacketParser
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.domain.wearable.DataSource
import move.home.MoveHomeUiState

class DispatchingCallback1(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val container = target as androidx.compose.foundation.text.selection.C0_2
                // p1 is only cast, so a wrong argument type throws, and the returned disposable is
                // built from target alone.
                p1 as StateScope
                return SelectionDisposable(container)
            }
            1 -> {
                val sink: ResultSink = target as ResultSinkImpl
                val result = p1 as UploadResult
                sink.publish(result)
                return Unit
            }
            2 -> {
                val action = target as Function0<*>
                // The player state is type-checked but not passed on, and the stored action runs
                // with no arguments.
                p1 as VideoPlayerState
                action.invoke()
                return Unit
            }
            3 -> {
                val weekDay = target as WeekDay
                val state = p1 as MoveHomeUiState
                // Returns a new state with currentDay set to the captured week day, and the passed
                // state is left as it was.
                return state.copy(currentDay = weekDay)
            }
            4 -> {
                (target as GetHomeDashboardUseCase).logHomeEvent(p1 as Int?, "07")
                return Unit
            }
            5 -> {
                val sink: ResultSink = target as BleDataSink
                val payload = p1 as Payload?
                if (payload != null && payload.text == "com.jstylelife.ble.service.ACTION_DATA_AVAILABLE") {
                    val map = PacketParser.parse(payload.bytes)
                    // Only packets whose dataType is "82" are handled, and a missing dicData map
                    // counts as empty, so both readings are null.
                    if (map["dataType"] as String? == "82") {
                        @Suppress("UNCHECKED_CAST")
                        val data = map["dicData"] as MutableMap<String, Any?>? ?: LinkedHashMap()
                        val heartRateText = data["heartRate"] as String?
                        val caloriesText = data["calories"] as String?
                        val heartRate = heartRateText?.toIntOrNull()
                        // Calories are parsed as a float and truncated, so "12.7" gives 12. Unlike
                        // heartRate, which uses toIntOrNull, non-numeric calories text throws
                        // NumberFormatException.
                        val calories = caloriesText?.toFloat().orZero().toInt()
                        // A heart rate of 255 is reported as the end of the workout
                        if (heartRate == null || heartRate != 255) {
                            // Null, zero or negative heart rates publish nothing, while "72"
                            // publishes WorkoutData(72, calories, MOVE_WEAR).
                            if (heartRate != null && heartRate > 0) {
                                sink.publish(
                                    Result2.Success(
                                        WorkoutEvent.WorkoutData(heartRate, calories, DataSource.MOVE_WEAR)
                                    )
                                )
                            }
                        } else {
                            sink.publish(Result2.Success(WorkoutEvent.WorkoutEnded))
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val state = target as IntState2
                val coordinates = p1 as LayoutCoordinates
                // Stores the measured height in pixels each time layout coordinates are reported.
                state.value = coordinates.size.height
                return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val onFocusChanged = target as ((Boolean) -> Any?)?
                val focusState = p1 as FocusState
                // A null callback makes this a no-op, and otherwise it receives only the focused
                // flag.
                onFocusChanged?.invoke(focusState.isFocused)
                return Unit
            }
            8 -> {
                val viewModel = target as GameIntroStepsViewModel
                val item = p1 as EvveVioStepItem
                // True only for items flagged isToRemoveOnPrevious whose step differs from the
                // current step, and the state cast throws if the view model holds another state
                // type.
                return item.step != (viewModel.state.value as EvveVioStepsUiState).currentStep &&
                    item.isToRemoveOnPrevious
            }
            else -> {
                val placeable = target as Placeable
                Placeable.PlacementScope.x(p1 as Placeable.PlacementScope, placeable, 0, 0)
                return Unit
            }
        }
    }
}
