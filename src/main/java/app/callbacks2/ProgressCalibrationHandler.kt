/*
 * Dispatches on stepId to one of nine callbacks, each casting payload and the argument to its own
 * types. Some cases return a value, such as the phase transition, the mapped section, a
 * FrameLayout or a copied state. Others update a MutableState2, focus or calibration flow and
 * return Unit. The fallback case drives the calibration cycle: each time the progress animation
 * reaches 1.0, it resets the animation and advances between contraction and relaxation states.
 */
package app.callbacks2

import android.content.Context
import android.widget.FrameLayout
import app.sections.WeeklyCalendarResponse
import calibration.CalibrationViewModel
import calibrationui.CalibrationUiState
import choice.ChoiceKey
import choice.ChoiceValue
import choices.ChoicesUiState
import choices.ChoicesViewModel
import com.talratix.guarda.dashboard.home.logic.sections.SectionMapper
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExercisePhase
import content.ContentHolder
import content.ContentState
import events.EventNode
import focus.FocusMover
import app.home.data.HomeDataInfo
import phase.PhaseTransitions
import app.database.util.SessionState2
import state.MutableState2

class ProgressCalibrationHandler(
    val payload: Any?,
    val stepId: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): Any? {
        return when (stepId) {
            0 -> {
                val state = payload as MutableState2?
                val list = param1 as List<*>
                // A null state leaves the list unused instead of throwing.
                state?.value = list
                Unit
            }
            1 -> {
                val exercisePhase = payload as String
                val instructionLines = param1 as SessionState2
                PhaseTransitions.enter(instructionLines, ExercisePhase.RELAX, exercisePhase)
            }
            2 -> {
                val experimentalForYouItems = payload as MutableList<HomeDataInfo>
                val weeklyCalendar = param1 as WeeklyCalendarResponse
                // The weekly calendar entry is appended to the caller's list before the response
                // is mapped, so the list gains an item even when the mapped result is discarded.
                experimentalForYouItems.add(HomeDataInfo("weekly_calendar", 0, weeklyCalendar.calendarKey()))
                SectionMapper.map(weeklyCalendar)
            }
            3 -> {
                (payload as FocusMover).moveFocus(1)
                Unit
            }
            4 -> {
                val focus = payload as Function1<FrameLayout, Any?>
                val context = param1 as Context
                val layout = FrameLayout(context)
                focus.invoke(layout)
                // The layout is returned after the callback has run, so the callback's changes are
                // already applied.
                layout
            }
            5 -> {
                val handler = (payload as EventNode).handler
                // With no handler set, the event counts as handled and true is returned.
                handler?.handle(param1) ?: true
            }
            6 -> {
                ContentHolder.Entry(payload as ContentState)
            }
            7 -> {
                val viewModel = payload as ChoicesViewModel
                val state = param1 as ChoicesUiState
                // Choices are read from the view model's current state, not from the state passed
                // in. Entries with null values are dropped and insertion order is kept, then they
                // replace the passed state's choices.
                val choices = (viewModel.uiState.value as ChoicesUiState).choices
                val selected = LinkedHashMap<ChoiceKey, ChoiceValue>()
                for ((key, value) in choices) {
                    if (value != null) {
                        selected[key] = value
                    }
                }
                state.copy(choices = selected)
            }
            else -> {
                val viewModel = payload as CalibrationViewModel
                // Only an exact 1.0f, a finished animation, triggers a transition. Any other
                // progress value returns Unit with no change.
                if ((param1 as Float) == 1.0f) {
                    val tracker = viewModel.calibrationTracker
                    viewModel.setProgressAnimationState(ProgressAnimationState.RESET)
                    when ((viewModel.uiState.value as CalibrationUiState).calibrationState) {
                        CalibrationState.CALIBRATION_CONTRACTION_RUNNING -> {
                            tracker.track(CalibrationEventType.MEMBER_ASKED_TO_RELAX, null, null)
                            viewModel.moveToState(CalibrationState.CALIBRATION_RELAXATION_START)
                        }
                        CalibrationState.CALIBRATION_RELAXATION_RUNNING -> {
                            val count = tracker.contractionCount
                            // When the count reaches 2, relaxation leads to calculation instead of
                            // another contraction. Starting from 0, two more contraction rounds
                            // run before calculation.
                            if (count == 2) {
                                viewModel.moveToState(CalibrationState.CALIBRATION_CONTRACTION_CALCULATION)
                            } else {
                                tracker.contractionCount = count + 1
                                tracker.track(CalibrationEventType.MEMBER_ASKED_TO_CONTRACT, null, null)
                                viewModel.moveToState(CalibrationState.CALIBRATION_CONTRACTION_START)
                            }
                        }
                        else -> {}
                    }
                }
                Unit
            }
        }
    }
}
