/*
 * Runs one callback chosen by [kind]: kind 1 passes a tapped academy tag to the topics view
 * model's tag search, and any other kind reads the argument as a game target number and advances
 * the game view model's exercise. For a game target, target 0 first runs the initial-target step,
 * then free mode, a functional-dynamic exercise without its config enabled and a functional-hold
 * exercise are tried in that order, and only the first that applies acts. A hold exercise acts
 * only when the target equals one of the current repetition's targets; any other target changes
 * nothing.
 */
package goals2

import com.talratix.guarda.bloom.sound.game.GameMedia
import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import app.session7.ExerciseConfigs
import academy.topics.AcademyAllTopicsViewModel
import academy3.AcademyTag
import game.viewmodel.CountdownEvent
import game.viewmodel.GameViewModel

/**
 * The tag click (1) and the game target (any other kind) that R8 merged into SessionEventHandler2, moved
 * here unchanged. p1 and receiver must match kind, or the casts throw ClassCastException.
 */
class SessionEventHandler2OtherJobs(
    private val receiver: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> (receiver as AcademyAllTopicsViewModel).onSearchTopicTagClick(
                p1 as AcademyTag
            )
            else -> {
                val target = (p1 as Number).toInt()
                val viewModel = receiver as GameViewModel
                // Target 0 also falls through to the branches below, so in a functional-dynamic
                // exercise it is counted as a repetition too.
                if (target == 0) {
                    viewModel.onInitialTarget()
                }
                val uiState = viewModel.uiState
                val sessionEventsManager = viewModel.sessionEventsManager
                // Free mode counts every target but 0 and skips the exercise checks.
                if (uiState.value.isFreeMode) {
                    if (target != 0) {
                        viewModel.countRepetition(target)
                    }
                } else if (viewModel.currentExercise()?.type == ExerciseType.FUNCTIONAL_DYNAMIC &&
                    !ExerciseConfigs.isEnabled(viewModel.exerciseConfig())
                ) {
                    viewModel.countRepetition(target)
                } else if (viewModel.currentExercise()?.type == ExerciseType.FUNCTIONAL_HOLD) {
                    val soundPlayer = viewModel.soundPlayer
                    val exercise = viewModel.currentExercise()
                    if (exercise != null) {
                        val repetitionCount = exercise.repetitionCount
                        // A hold step needs the repetition whose index is the current one; with
                        // none found, the target is ignored.
                        val repetition = viewModel.repetitions.firstOrNull { item ->
                            item.index == viewModel.currentRepetition
                        }
                        if (repetition != null) {
                            val countdownStart = repetition.countdownStartTarget
                            // Countdown steps are two targets apart
                            val countdownStep = (1 * 2.0).toInt()
                            // The countdown targets are checked before the hold targets, so a hold
                            // start equal to a countdown target plays the countdown. Example:
                            // countdownStart 10 plays three at 10, two at 12 and one at 14.
                            if (target == countdownStart) {
                                soundPlayer.play(GameMedia.COUNT_DOWN_THREE)
                                viewModel.setCountdownVisible(true)
                                viewModel.emitEvent(CountdownEvent(3))
                            } else if (target == countdownStart + countdownStep) {
                                soundPlayer.play(GameMedia.COUNT_DOWN_TWO)
                                viewModel.setCountdownVisible(true)
                                viewModel.emitEvent(CountdownEvent(2))
                            } else if (target == countdownStart + (2 * 2.0).toInt()) {
                                soundPlayer.play(GameMedia.COUNT_DOWN_ONE)
                                viewModel.setCountdownVisible(true)
                                viewModel.emitEvent(CountdownEvent(1))
                            } else {
                                val holdStart = repetition.holdStartTarget
                                if (target == holdStart) {
                                    soundPlayer.play(GameMedia.COUNT_DOWN_GO)
                                    viewModel.setCountdownVisible(true)
                                    viewModel.emitEvent(CountdownEvent(0))
                                    viewModel.setDirection(1.0f)
                                    viewModel.onStateChanged("secondStateStart")
                                    // The hold's session event begins only if none is active, so a
                                    // repeated hold start does not begin a second one.
                                    if (sessionEventsManager.activeEvent == null) {
                                        sessionEventsManager.begin(null)
                                    }
                                } else if (target == holdStart + countdownStep) {
                                    viewModel.setCountdownVisible(false)
                                } else if (target == repetition.holdEndTarget) {
                                    viewModel.setDirection(-1.0f)
                                    viewModel.onStateChanged("thirdStateStart")
                                    // The old repetition number is compared before it goes up:
                                    // with repetitionCount 3, repetition 3 finishes the exercise
                                    // (leaving 4), while repetition 1 tracks a rest and becomes 2.
                                    if (viewModel.currentRepetition++ == repetitionCount) {
                                        viewModel.finishExercise()
                                    } else {
                                        sessionEventsManager.trackEvent(EventType.REST)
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
