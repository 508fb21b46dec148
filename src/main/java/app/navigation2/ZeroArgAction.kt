/*
 * Maps a case number to one parameterless action on the captured value, so one class serves for
 * many zero-argument lambdas; the questionnaire route uses case 0 with a Context. Some cases run
 * side effects and return Unit, some return a computed value, and the final branch returns a Flow.
 * Any caseIndex above 12 reaches that final branch, and a captured value of the wrong type makes
 * its cast throw ClassCastException.
 */
package app.navigation2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.dialog.DialogUiState
import app.dialog.DialogViewModel
import app.flags.CombinedFlags
import app.navigation18.PageTransition
import app.input.InputHandler
import app.loading.LoadingViewModel
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import com.talratix.guarda.storage.database.Database_Impl
import app.tasks.CancellableTask
import app.toggle.ToggleUiState
import app.toggle.ToggleViewModel
import game.viewmodel.GameViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

// Parameterless action whose behaviour is selected by caseIndex and applied to the captured value
class ZeroArgAction(
    private val caseIndex: Int,
    private val captured: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            AppUtils.sendPackageBroadcast(captured as Context?, "sessionCompletedIntentAction")
            Unit
        }
        1 -> {
            val viewModel = captured as LoadingViewModel
            // launch returns at once, so invoke finishes before load completes.
            viewModel.viewModelScope.launch { viewModel.load() }
            Unit
        }
        // Returns the captured value unchanged, cast to PageTransition.
        2 -> captured as PageTransition
        3 -> {
            (captured as (VideoPlayedStatus) -> Any?).invoke(VideoPlayedStatus.NO_VIDEO)
            Unit
        }
        4 -> {
            (captured as InputHandler).controller.handle()
            // Returns true after the handler runs, unlike the cases that return Unit.
            true
        }
        5 -> {
            (captured as CancellableTask).cancel()
            Unit
        }
        6 -> {
            (captured as MutableState<Pair<Boolean, Int>>).value = Pair(true, -1)
            Unit
        }
        7 -> {
            val viewModel = captured as ToggleViewModel
            // The UI state changes synchronously before applyToggle is launched, so the new state
            // is visible before the coroutine runs.
            viewModel.mutableUiState.value = ToggleUiState(true)
            viewModel.viewModelScope.launch { viewModel.applyToggle(true) }
            Unit
        }
        // Builds the message string without throwing; a null exception message appears as "null".
        8 -> "Writer consumer failed: ${(captured as Exception).message}"
        9 -> Database_Impl.createDao(captured as Database_Impl)
        10 -> {
            (captured as DialogViewModel).mutableUiState.value = DialogUiState(false)
            Unit
        }
        // Returns the captured value unchanged, with no cast.
        11 -> captured
        12 -> {
            (captured as GameViewModel).restartCalibration()
            Unit
        }
        else -> {
            // Returns a cold Flow; nothing runs until it is collected, and combine emits only
            // after both sources have emitted, then again on each change of either.
            val combinedFlags = captured as CombinedFlags
            combine(
                combinedFlags.source.primary.changes(),
                combinedFlags.source.secondary.changes()
            ) { primary, secondary ->
                combinedFlags.resolve(primary, secondary)
            }
        }
    }
}
