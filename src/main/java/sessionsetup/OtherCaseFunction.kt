/*
 * Dispatches on id to one of seven actions, each of which casts captured to the type its branch
 * expects. Branch 0 does the real work: it maps the setup view model's position, assessment flag
 * and execution side to a framing exercise code, builds that exercise's details and info, and
 * installs a new ExerciseManager on the shared algorithms instance. That install happens under the
 * instance's context lock, and the new manager is the branch's result. The other branches report
 * timer progress, release focus, return a DAO, advance a report or log a calibration failure. Any
 * id outside 0 to 5 runs the calibration branch.
 */
package sessionsetup

import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType
import com.talratix.guarda.storage.database.Database_Impl
import contextlog.ContextLogMessage
import focus.FocusHost
import game.GameViewModel
import managerlog.ManagerLogMessage
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseDetailsUtils
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.machine.RepsPerTimeStateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseDetails
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseInfo
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.StateMachineListenerFramingAdapter
import report.ReportViewModel
import setuplog.SetupLogMessage
import timerlog.TimerLogMessage

/** Runs the action selected by [id] against [captured]. */
class OtherCaseFunction(
    val captured: Any?,
    val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val viewModel = captured as SessionSetupViewModel
                val algorithms = Algorithms.LIB
                val instance: Instance = algorithms.instance
                val position = viewModel.position
                val side = viewModel.executionSide
                val isAssessment = viewModel.isAssessment
                Logger.instance.debugLazy("ALGORITHMS_CONTEXT", ContextLogMessage(2))
                // Pick the framing exercise that matches the member's position.
                val codeBySide = if (isAssessment) {
                    // Assessments support only UPRIGHT and STANDING; any other position throws
                    // IllegalArgumentException before anything is built or installed.
                    when (position) {
                        Position.UPRIGHT ->
                            ExerciseUtils.Exercise.UPPER_BODY_SIMPLE_FRAMING.getCodeBySide(ExecutionSide.BOTH)
                        Position.STANDING ->
                            ExerciseUtils.Exercise.STANDING_SIMPLE_FRAMING.getCodeBySide(ExecutionSide.BOTH)
                        else -> throw IllegalArgumentException(
                            "Assessment Position " + position + " does not have a framing exercise"
                        )
                    }
                } else {
                    when (position) {
                        Position.UPRIGHT ->
                            ExerciseUtils.Exercise.UPRIGHT_UPPER_LIMB_FRAMING.getCodeBySide(ExecutionSide.BOTH)
                        Position.STANDING ->
                            ExerciseUtils.Exercise.STANDING_FRAMING.getCodeBySide(ExecutionSide.BOTH)
                        Position.SITTING ->
                            ExerciseUtils.Exercise.SITTING_FRAMING.getCodeBySide(ExecutionSide.BOTH)
                        Position.LYING ->
                            ExerciseUtils.Exercise.LYING_FRAMING.getCodeBySide(ExecutionSide.BOTH)
                        // HAND is the only position whose code depends on the member's execution
                        // side; every other position uses BOTH.
                        Position.HAND ->
                            ExerciseUtils.Exercise.HAND_FRAMING.getCodeBySide(side)
                        else -> throw IllegalArgumentException(
                            "Position " + position + " does not have a framing exercise"
                        )
                    }
                }
                val details: ExerciseDetails = ExerciseDetailsUtils.create(codeBySide, 0)
                val adapter = StateMachineListenerFramingAdapter(viewModel)
                val managerInstance: Instance = algorithms.instance
                // The exercise info is built from the exercise decoded back from the chosen code,
                // together with the settings of the instance fetched earlier.
                val info: ExerciseInfo = ExerciseUtils.createExerciseInfo(
                    ExerciseUtils.Exercise.fromCode(codeBySide),
                    instance.settings,
                )
                // Building the manager and replacing instance.exerciseManager happen together
                // under the context lock. A manager already present is overwritten, with only a
                // warning logged.
                return synchronized(managerInstance.context.lock) {
                    val manager = ExerciseManager(managerInstance, details, info, adapter)
                    if (managerInstance.hasExerciseManager()) {
                        Logger.instance.warnLazy("ALGORITHMS_CONTEXT", ManagerLogMessage(1))
                    }
                    managerInstance.exerciseManager = manager
                    Logger.instance.debugLazy("ALGORITHMS_CONTEXT", SetupLogMessage(2))
                    // synchronized returns its last expression, so the newly installed manager is
                    // what invoke returns.
                    manager
                }
            }
            1 -> {
                (captured as (Boolean) -> Any?).invoke(false)
                return Unit
            }
            2 -> {
                (captured as FocusHost).focusOwner.releaseFocus()
                // Returns true rather than Unit, unlike the other effect-only branches.
                return true
            }
            3 -> {
                val repsPerTimeStateMachine = captured as RepsPerTimeStateMachine
                // Progress of 100.0f is reported only while the timer is running; otherwise the
                // branch does nothing.
                if (repsPerTimeStateMachine.timer.isRunning) {
                    Logger.instance.debugLazy("RepsPerTimeStateMachine", TimerLogMessage(1))
                    repsPerTimeStateMachine.notifyProgress(100.0f)
                }
                return Unit
            }
            4 -> {
                (captured as ReportViewModel).navigateToNextPage(false)
                return Unit
            }
            5 -> return Database_Impl.getMindDayDao(captured as Database_Impl)
            else -> {
                val gameViewModel = captured as GameViewModel
                // Records MEMBER_UNABLE_TO_RELAX with both extra arguments null, then shows the
                // matching calibration message.
                gameViewModel.calibrationSessionStore.onCalibrationEvent(
                    CalibrationEventType.MEMBER_UNABLE_TO_RELAX,
                    null,
                    null,
                )
                gameViewModel.updateMessageView(CalibrationState.CALIBRATION_RELAXATION_TARGET_NOT_ACHIEVED)
                return Unit
            }
        }
    }
}
