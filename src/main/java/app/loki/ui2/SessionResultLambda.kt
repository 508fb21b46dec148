/*
 * Bundles unrelated one-argument callbacks in one class. An integer branch fixed at construction
 * picks the callback, and the captured object is cast to the type that branch expects. The
 * branches update a session view model, build camera-denied screen content from two flags, and
 * compute a pressure metric from session events. Others add a total-stars home entry, mirror focus
 * into a state, call home use cases with a page number, format edit commands for a debug log, and
 * set a countdown progress value.
 */
package app.loki.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import app.dashboard.sections.GetHomeDashboardUseCase
import app.gamestate.calc.MetricRecord
import app.home.data.HomeDataInfo
import usecases4.GetMoveHomeSectionsUseCase
import app.progress.UnplannedActivityViewModel
import app.reminders.ScheduleRemindersAlarmsUseCase
import app.sections.TotalStars
import app.sections.TotalStarsResponse
import app.session.event.SessionEventWindow
import app.state.StateTransformLambda
import app.ui.permission.CameraDeniedContentUiState
import app.ui.permission.CameraDeniedUiState
import app.ui.permission.CameraDeniedViewModel
import linearequation.Statistics

class SessionResultLambda private constructor(
    private val branch: Int,
    private val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Takes captured and branch in reverse order to the private constructor. Any branch number
     * without its own case falls to the else branch.
     */
    constructor(captured: Any?, branch: Int) : this(branch, captured)
    /**
     * Always selects branch 6, the edit-command formatter, with captured as the command to mark;
     * the second argument is not stored.
     */
    constructor(captured: EditCommand, context: ScheduleRemindersAlarmsUseCase) : this(6, captured)

    /**
     * Returns Unit for callbacks run for their side effects and a value otherwise. If captured or
     * p1 does not match the type the branch expects, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                val viewModel = captured as SessionResultViewModel
                // Delegates the actual change to StateTransformLambda(1) through the view model's
                // updateState.
                viewModel.updateState(StateTransformLambda(1))
                return Unit
            }
            1 -> {
                val viewModel = captured as CameraDeniedViewModel
                val state = p1 as CameraDeniedUiState
                val cvEnabledBefore = viewModel.cvEnabledBefore
                val isBririRo = viewModel.isBririRo
                // Both flags true picks the first resource of each pair below. isBririRo alone
                // picks the second. Anything else picks the third.
                val both = cvEnabledBefore && isBririRo
                val titleRes = if (both) {
                    2131968352
                } else {
                    if (isBririRo) {
                        2131968354
                    } else {
                        2131968351
                    }
                }
                val descriptionRes = if (both) {
                    2131968346
                } else {
                    if (isBririRo) {
                        2131968353
                    } else {
                        2131968350
                    }
                }
                val stepsRes = if (both) {
                    listOf(2131968343, 2131968345, 2131968344)
                } else {
                    if (isBririRo) {
                        listOf(2131968338, 2131968340, 2131968339)
                    } else {
                        listOf(2131968347, 2131968349, 2131968348)
                    }
                }
                // Both flags true and neither flag share one primary button resource. Only
                // isBririRo alone differs.
                val primaryButtonRes = if (both) {
                    2131968341
                } else {
                    if (isBririRo) {
                        2131953408
                    } else {
                        2131968341
                    }
                }
                // The secondary button is only offered when both flags are true; every other
                // combination passes null for it.
                val secondaryButtonRes = 2131968342
                val noSecondaryButton: Int? = null
                return state.copy(contentUiState = CameraDeniedContentUiState(titleRes, descriptionRes, stepsRes, primaryButtonRes, if (both) {
                    secondaryButtonRes
                } else {
                    noSecondaryButton
                }))
            }
            // Builds a "v1" metric named by the captured string from the pressures of the events
            // that getEventsBeforeFirst returns.
            2 -> {
                val name = captured as String
                val window = p1 as SessionEventWindow
                val list = window.getEventsBeforeFirst()
                val size = list.size
                // The list is presized to the event count, since exactly one pressure is added per
                // event.
                val pressures = ArrayList<Int>(size)
                for (event in list) {
                    pressures.add(event.pressure)
                }
                // The metric value is whatever Statistics.percentile returns for the collected
                // pressures at 0.5.
                return MetricRecord(name, "v1", value = Statistics.percentile(pressures, 0.5))
            }
            3 -> {
                val items = captured as MutableList<HomeDataInfo>
                val response = p1 as TotalStarsResponse
                // Adds a home entry to the captured list as a side effect, using the response
                // order, before returning the star totals.
                items.add(HomeDataInfo("total_stars", 0, response.getOrder()))
                return TotalStars(response.getStars(), response.getWeekStars())
            }
            4 -> {
                val focused = captured as MutableState<Boolean>
                val focusState = p1 as FocusState
                // Copies hasFocus into the captured state on every focus change, so gaining and
                // losing focus are both recorded.
                focused.value = focusState.hasFocus
                return Unit
            }
            5 -> {
                val useCase = captured as GetHomeDashboardUseCase
                // Passes the incoming Int as the first argument, with "10" fixed as the second.
                useCase.invoke(p1 as Int, "10")
                return Unit
            }
            6 -> {
                // Debug line for an edit command; the failed one is marked with " > "
                val failedCommand = captured as EditCommand
                val command = p1 as EditCommand
                // Every line gets a three-character prefix, so the marked and unmarked lines stay
                // aligned; the match uses ==.
                val prefix = if (failedCommand == command) " > " else "   "
                val text = if (command is CommitTextCommand) {
                    "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                } else {
                    if (command is SetComposingTextCommand) {
                        "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    } else {
                        if (command is SetComposingRegionCommand) {
                            command.toString()
                        } else {
                            if (command is DeleteSurroundingTextCommand) {
                                command.toString()
                            } else {
                                if (command is DeleteSurroundingTextInCodePointsCommand) {
                                    command.toString()
                                } else {
                                    if (command is SetSelectionCommand) {
                                        command.toString()
                                    } else {
                                        if (command is FinishComposingTextCommand) {
                                            "FinishComposingTextCommand()"
                                        } else {
                                            if (command is BackspaceCommand) {
                                                "BackspaceCommand()"
                                            } else {
                                                if (command is MoveCursorCommand) {
                                                    "MoveCursorCommand(amount=${command.amount})"
                                                } else {
                                                    if (command is DeleteAllCommand) {
                                                        "DeleteAllCommand()"
                                                    } else {
                                                        "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return prefix + text
            }
            7 -> {
                val viewModel = captured as UnplannedActivityViewModel
                val millis = p1 as Long
                // The numerator is converted to Float before dividing, so the result is fractional
                // rather than truncated. For example, 0 gives 1.0, 1500 gives 0.5 and 3000 gives
                // 0.0.
                val progress = (3000L - millis).toFloat() / 3000L
                viewModel.interactionSource.value = progress
                return Unit
            }
            else -> {
                val useCase = captured as GetMoveHomeSectionsUseCase
                // Same call pattern as branch 5, but on a different use case with "21" as the
                // fixed second argument.
                useCase.invoke(p1 as Int, "21")
                return Unit
            }
        }
    }
}
