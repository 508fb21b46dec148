/*
 * Runs one of nine no-argument actions, chosen by `kind`, on `target`. `target` is cast at call
 * time to the type that branch needs, so a target of the wrong type throws a ClassCastException
 * only when `invoke` runs. Kinds 1, 3 and 8 return a value. All other kinds return `Unit`.
 * `ToggleableSwitchNode` builds one with kind 0 to flip its own state. Any kind outside 0–8 falls
 * into the exercise-history branch.
 */
package app.callbacks

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics6.AnalyticsTracker
import android.os.Build
import android.view.Window
import androidx.compose.foundation.text.selection.C0_2
import app.home.viewmodel.HomeViewModel
import com.talratix.guarda.R
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import dashboard.home.datafactory.ConfigHolder
import dashboard.home.datafactory.HomeDataUiState
import app.exercise.history.ExerciseHistoryUiState
import app.exercise.history.ExerciseHistoryViewModel
import insets.SoftKeyboardBridge
import insets.SystemBarsController
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.compactArray
import runtime.MutableIntValue
import runtime.ReadableState
import text.TextRanges

class ActionRunner(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Each branch reads only `target`. Branches that do not return directly fall through to the
     * final `return Unit`.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val node = target as ToggleableSwitchNode
                // The negated value goes only to the callback. `checked` itself is left untouched
                // here, so the new state must come back through whatever `onCheckedChange` does.
                node.onCheckedChange(!node.checked)
            }
            1 -> {
                // The safe-call chain hands `compactArray` a null when there is no generated
                // serializer. Otherwise it hands over the descriptors of each type-parameter
                // serializer, in order.
                return (target as PluginGeneratedSerialDescriptor).generatedSerializer
                    ?.typeParametersSerializers()
                    ?.map(KSerializer<*>::descriptor)
                    .compactArray()
            }
            2 -> {
                val viewModel = target as HomeViewModel
                // The three calls run in this order: the pending action with `FAMILY_INVITATION`
                // and `false`, then the first-launch flag reset, then the badge prompt set with
                // the success string.
                viewModel.handlePairDevicePendingAction(ReferralType.FAMILY_INVITATION, false)
                viewModel.setFirstLaunchDone(false)
                viewModel.showBadgePrompt.set(R.string.pan_action_success_message, true)
            }
            // The cast throws if the state holds null or a non-String value.
            3 -> return (target as ReadableState<*>).value as String
            4 -> {
                val selectionManager = target as C0_2
                // The range always starts at 0 and ends at the length of `n().a.d`. For a `d` of 5
                // characters it is 0 to 5.
                val newValue = C0_2.e(
                    selectionManager.n().a,
                    TextRanges.rangeOf(0, selectionManager.n().a.d.length),
                )
                // The built value is handed to `c` first. Only then is its selection `b` copied
                // into both `x` and `v`, before `h(true)` runs.
                selectionManager.c.invoke(newValue)
                val selection = newValue.b
                selectionManager.x = TextRange(selection)
                selectionManager.v = TextFieldValue.a(selectionManager.v, null, selection, 5)
                selectionManager.h(true)
            }
            5 -> {
                val window = target as Window
                val compat = SoftKeyboardBridge(window.decorView)
                // The adapter is picked by SDK level: 35 and up, 30 to 34, or below 30. For
                // example, SDK 33 gets `WindowInsetsGestureAdapter30`. All three get the same
                // window and keyboard bridge.
                val adapter: SystemBarsController.WindowInsetsGestureAdapter = if (Build.VERSION.SDK_INT >= 35) {
                    SystemBarsController.WindowInsetsGestureAdapter35(
                        window,
                        compat
                    )
                } else if (Build.VERSION.SDK_INT >= 30) {
                    SystemBarsController.WindowInsetsGestureAdapter30(
                        window,
                        compat
                    )
                } else {
                    SystemBarsController.WindowInsetsGestureAdapterBase(
                        window,
                        compat
                    )
                }
                // Both calls go to whichever adapter was picked above, so the SDK branch decides
                // how they are carried out.
                adapter.hide(519)
                adapter.setSystemBarsBehavior(2)
            }
            6 -> {
                val configHolder = target as ConfigHolder
                // The current value is cast before copying, so a `uiState` holding anything but a
                // `HomeDataUiState` throws here. The new state is written before
                // `setLoading(false)` runs.
                configHolder.uiState().value =
                    HomeDataUiState.copyWith(
                        configHolder.uiState().value as HomeDataUiState,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        -33,
                        -1,
                        524287,
                    )
                configHolder.setLoading(false)
            }
            7 -> {
                val counter = target as MutableIntValue
                // The counter is read and written in two separate calls. For example, 4 becomes 5.
                counter.setIntValue(counter.getIntValue() + 1)
            }
            // Returns whatever `deviceInfo` holds at the moment of the call.
            8 -> return (target as AnalyticsTracker).deviceInfo.value
            else -> {
                // Reached by kind 9 and by every other kind not matched above.
                val viewModel = target as ExerciseHistoryViewModel
                val stateHolder = viewModel.state
                val state = stateHolder.value
                // `state` is the holder's current inner state object, and `current` is that
                // object's value. The copy is built from `current` and written back into `state`.
                val current = stateHolder.value.value
                state.value = ExerciseHistoryUiState.copyWith(
                    current,
                    false,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    true,
                    R.string.exercise_history_info_title,
                    R.string.exercise_history_info_text,
                    false,
                    4607,
                )
                // The analytics event is logged only after the new UI state has been written.
                viewModel.exerciseHistoryEvents.analytics.logEventWithDefaults(
                    "MA_exercise_history_info_time",
                    "Exercise History",
                )
            }
        }
        // Kinds 0, 2, 4–7 and the default branch end here.
        return Unit
    }
}
