/*
 * Packs twelve one-argument bodies into one Function1 whose invoke switches on caseIndex, with the
 * else branch taking any index outside 0 to 10. Each body casts captured and param to the types it
 * expects, then either returns an updated copy of a UI state, performs a side effect and returns
 * Unit, or returns an effect object. A non-nullable cast throws ClassCastException when an
 * instance pairs an index with a captured value of another type, so whoever builds an instance
 * must keep the two matched. Nothing is stored between calls beyond the two constructor values.
 */
package app.callbacks2

import android.view.View
import androidx.compose.ui.text.input.n_2
import androidx.sqlite.SQLiteConnection
import app.activity3.ActivityDetails
import ui.audioselection.AudioSelectionUiState
import app.trainer.model.Trainer
import app.chat.domain.ChatItem
import app.ui.components4.KeepScreenOnEffect
import app.enrollment.condition.EnrollmentConditionInfo
import enrollment.condition.ConditionUiState
import app.enrollment.condition.ui.ConditionsInfoUi
import app.enrollment.wearable.EnrollmentConditionMapper
import app.flags.FlagHolder
import app.health.MoveDiscoveryUiState
import app.scan.ScannedCode
import app.scanner.ScanListener
import app.state.ValueSink
import app.toolbar.ActionModeToolbar
import app.util.Numbers
import app.workout.WorkoutPlayerViewModel
import app.workout.ui.WorkoutPlayerUiState

/**
 * One-argument function shared by several lambdas: [caseIndex] selects the body
 * and [captured] holds the value that body captured.
 */
class DispatchLambda1(
    private val captured: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val stateInScopeTextFieldState = captured as TextFieldState
                val newValue = param as n_2
                // Forwards the a member of the incoming value to onTextChanged and discards its
                // result, while case 0 of DispatchLambda2 returns that result.
                stateInScopeTextFieldState.dragGestureDetector.onTextChanged(newValue.a)
                return Unit
            }

            1 -> {
                // The nullable cast allows a missing trainer: name and thumbnail then become empty
                // strings, and the hype video URL becomes null because it has no orEmpty fallback.
                val stateInScopeTrainer = captured as Trainer?
                val state = param as MoveDiscoveryUiState
                return state.copy(
                    trainerName = stateInScopeTrainer?.name.orEmpty(),
                    trainerThumbnailUrl = stateInScopeTrainer?.photo.orEmpty(),
                    trainerHypeVideoUrl = stateInScopeTrainer?.moveConfiguration?.videoUrlTrainerHype,
                )
            }

            2 -> {
                val toolbar = captured as ActionModeToolbar
                // The safe call makes this a no-op when no action mode is active.
                toolbar.actionMode?.invalidate()
                return Unit
            }

            3 -> {
                val scanListener = captured as ScanListener
                @Suppress("UNCHECKED_CAST")
                val codes = param as List<ScannedCode?>
                // Null entries are skipped, and codes whose raw value is null, empty or whitespace
                // only never reach the listener. Each remaining code is reported separately, so
                // the same code appearing twice is reported twice.
                for (code in codes) {
                    if (code != null) {
                        val rawValue = code.source.rawValue()
                        if (rawValue != null && !rawValue.trim().isBlank()) {
                            scanListener.onCodeScanned(rawValue)
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val entry = captured as ActivityDetails
                val state = param as AudioSelectionUiState
                // A missing preview yields an empty title, and missing audio options yield an
                // empty list; the duration comes from the preview time passed through
                // Numbers.orZero.
                val duration = Numbers.orZero(entry.preview?.time)
                return state.copy(
                    title = entry.preview?.name.orEmpty(),
                    audioOptions = entry.audioOptions ?: emptyList(),
                    duration = duration,
                )
            }

            5 -> {
                // The nullable cast lets a missing callback make this case a no-op.
                val onFinished = captured as Function0<*>?
                onFinished?.invoke()
                return Unit
            }

            6 -> {
                val mutableStateValueSink = captured as ValueSink
                // Only FlagHolder values get addFlag(4) before reaching the sink. Any other value,
                // including null, is passed on unchanged.
                if (param is FlagHolder) {
                    param.addFlag(4)
                }
                mutableStateValueSink.accept(param)
                return Unit
            }

            7 -> {
                val view = captured as View
                // The flag is set at once, and the returned KeepScreenOnEffect wraps the same
                // view.
                view.keepScreenOn = true
                return KeepScreenOnEffect(view)
            }

            8 -> {
                val source = captured as ChatItem.ReminderSchedule
                val schedule = param as ChatItem.ReminderSchedule
                // Only frequency, days and time come from the captured schedule; every other field
                // keeps the incoming value.
                return schedule.copy(
                    frequency = source.frequency,
                    days = source.days,
                    time = source.time,
                )
            }

            9 -> {
                val viewModel = captured as WorkoutPlayerViewModel
                val state = param as WorkoutPlayerUiState
                // Position is read from the view model's player at the moment of the call, not
                // taken from the incoming state.
                return state.copy(
                    isReady = true,
                    errorMessage = null,
                    position = viewModel.player.currentPosition(),
                )
            }

            10 -> {
                val stateInScopeEnrollmentConditionInfo = captured as EnrollmentConditionInfo
                val state = param as ConditionUiState
                // The mapper only runs when condition options are present.
                val conditions = stateInScopeEnrollmentConditionInfo.conditions?.options?.let { options ->
                    EnrollmentConditionMapper.mapConditions(
                        questionList = options,
                        noneMessage = "",
                        photoMap = null,
                        selectedCondition = stateInScopeEnrollmentConditionInfo.data?.selectedCondition,
                    )
                }
                // When options are null, conditions stays null, yet loading is still switched off
                // and the UI receives a ConditionsInfoUi holding null.
                return state.copy(
                    isLoading = false,
                    conditionsInfoUi = ConditionsInfoUi(conditions = conditions),
                )
            }

            else -> {
                val sessionId = captured as String
                val connection = param as SQLiteConnection
                // Increments the counter only for rows whose id equals sessionId, which is bound
                // as parameter 1 rather than written into the SQL. If no row matches, step changes
                // nothing.
                val statement = connection.prepare("UPDATE move_workout_session_stats SET pauseCounter = pauseCounter + 1 WHERE id=?")
                try {
                    statement.bindText(1, sessionId)
                    statement.step()
                } finally {
                    // The statement is closed even when binding or stepping throws; the exception
                    // still propagates to the caller.
                    statement.close()
                }
                return Unit
            }
        }
    }
}
