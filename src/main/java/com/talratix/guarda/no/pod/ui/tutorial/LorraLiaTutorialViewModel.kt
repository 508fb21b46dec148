/*
 * Builds an ordered list of tutorial items from the exercise repository and then animates the
 * phases of whichever step item is current. Each exercise contributes a header, three numbered
 * steps and, in the full tutorial, a closing tryout step. A single exercise is chosen when the
 * exerciseCode argument is present. The animation path goes from startTutorialAnimation, which
 * loads the step's phases into steps and waits one second, to startAnimationTimer, whose timeout
 * calls goToNextDalteTec to move stepIndex forward. Every state change is also written to the
 * SavedStateHandle under one key, so a recreated instance skips loading and restarts the current
 * step's animation.
 */
package com.talratix.guarda.no.pod.ui.tutorial

import androidx.camera.core.impl.n_2
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType
import extensions.orZero
import extensions.valueOrZero
import kotlin.collections.y_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.TutorialListener
import model.NoPodTutorialItem
import model.NoPodTutorialUiState
import navigation.NavigationCommand
import navoptions.NavOptionsScope
import repository.ExerciseRepository
import routes.Destinations
import scopes.scopeOf
import steps.StepPhase
import timer.AnimationTimer
import tutorialsteps.ExerciseMedia
import tutorialsteps.TutorialPhases
import uistate.UiState

/**
 * Turns a phase duration into a timer length and is also the fixed one-second pause; a phase with
 * duration 3 becomes a 3000 ms timeout.
 */
private const val MILLISECOND_TO_SECOND = 1000L

/**
 * Key under which each new NoPodTutorialUiState is mirrored into savedState; init reads it back to
 * decide between restoring and loading.
 */
private const val KEY_SAVED_NO_POD_TUTORIAL_UI_STATE = "savedLorraLiaTutorialUiState"

/**
 * Key of the argument holding an ExerciseCode constant name; when it is absent the full tutorial
 * is built.
 */
private const val KEY_EXERCISE_CODE = "exerciseCode"

/**
 * Keeps the animation cursor (steps, stepIndex, animationJob) only in memory, while everything the
 * UI shows lives in the saved state.
 */
internal class LorraLiaTutorialViewModel(
    private val exerciseRepository: ExerciseRepository,
    private val animationTimer: AnimationTimer,
    private val tutorialListener: TutorialListener?,
    private val savedState: SavedStateHandle,
) : BaseViewModel<UiState>() {
    /**
     * ExerciseCode.valueOf throws IllegalArgumentException for a name that is not a constant, so
     * the argument must be an exact enum name; null means the full tutorial.
     */
    private val exerciseCode: ExerciseCode? =
        (savedState[KEY_EXERCISE_CODE] as String?)?.let { ExerciseCode.valueOf(it) }
    /**
     * Phases of the current step item, copied from its tutorialImageList by
     * startTutorialAnimation; goToNextDalteTec walks through them.
     */
    private var steps = emptyList<StepPhase>()
    /**
     * Index into steps of the phase on screen; it resets to 0 whenever a step starts or a tryout
     * step wraps around.
     */
    private var stepIndex = 0
    /**
     * Holds the coroutine that runs the initial one-second pause, so a new start can cancel a
     * pending one before it advances phases.
     */
    private var animationJob: Job? = null

    init {
        val savedLorraLiaTutorialUiState =
            savedState.get<NoPodTutorialUiState>(KEY_SAVED_NO_POD_TUTORIAL_UI_STATE)
        // A restored state already holds the built items, so loading is skipped. The timer and job
        // are not kept, though, so the animation has to be started again.
        if (savedLorraLiaTutorialUiState != null) {
            setState(savedLorraLiaTutorialUiState)
            restoreAnimation()
        } else {
            // Loading runs asynchronously, and until it finishes the state stays the empty initial
            // one with no items.
            scopeOf(this).launch { buildSteps() }
        }
    }

    /**
     * Reads the exercise collection, turns each chosen exercise into its items and publishes them
     * in one state update.
     */
    private suspend fun buildSteps() {
        val exerciseCollection = exerciseRepository.getExerciseCollection()
        // In the full tutorial only exercises flagged isInTutorial are kept, one per code, with
        // distinctBy keeping the first occurrence. With an argument, the one matching exercise is
        // used; if none matches, the early return leaves the state without items.
        val exercises = when (exerciseCode) {
            null -> {
                exerciseCollection.exercises
                    .filter {
                        it.isInTutorial
                    }
                    .distinctBy {
                        it.code
                    }
            }
            else -> {
                listOf(
                    exerciseCollection.exercises
                        .find {
                            it.code == exerciseCode
                        } ?: return
                )
            }
        }
        // The new state is a copy of the current one, so fields already set, such as
        // currentStepIndex, keep their values.
        val lorraLiaTutorialUiState = state.value as NoPodTutorialUiState
        val items = mutableListOf<NoPodTutorialItem>()
        // For each exercise the order is header, numbered steps, then an optional tryout. Two
        // tutorial exercises with known codes in full mode give 2 × (1 + 3 + 1) = 10 items.
        exercises.forEachIndexed { index, exercise ->
            items.add(
                NoPodTutorialItem.Exercise(
                    exercise = exercise
                )
            )
            // Step 1 pairs the intro phases with an extra observation text, and step 2 is built
            // from the exercise's media. Step 3 uses the outro phases, except for lengthening and
            // breathing, which list their phases explicitly.
            items.addAll(
                when (exercise.code) {
                    ExerciseCode.CONTRACTION_HOLD -> {
                        listOf(
                            NoPodTutorialItem.Step(
                                index = 1,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_hold_contraction_step1,
                                observationRes = R.string.bloom_no_pod_session_tutorial_hold_contraction_step1_plus,
                                tutorialImageList = TutorialPhases.introPhases(),
                            ),
                            NoPodTutorialItem.Step(
                                index = 2,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_hold_contraction_step2,
                                tutorialImageList = y_2.e0(
                                    ExerciseMedia.mediaFor(exercise),
                                ),
                            ),
                            NoPodTutorialItem.Step(
                                index = 3,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_hold_contraction_step3,
                                tutorialImageList = TutorialPhases.outroPhases(),
                            )
                        )
                    }
                    ExerciseCode.CONTRACTION_CONTROL -> {
                        listOf(
                            NoPodTutorialItem.Step(
                                index = 1,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_control_contraction_step1,
                                observationRes = R.string.bloom_no_pod_session_tutorial_control_contraction_step1_plus,
                                tutorialImageList = TutorialPhases.introPhases(),
                            ),
                            NoPodTutorialItem.Step(
                                index = 2,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_control_contraction_step2,
                                tutorialImageList = y_2.e0(
                                    ExerciseMedia.mediaFor(exercise),
                                ),
                            ),
                            NoPodTutorialItem.Step(
                                index = 3,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_control_contraction_step3,
                                tutorialImageList = TutorialPhases.outroPhases(),
                            )
                        )
                    }
                    ExerciseCode.CONTRACTION_AGILITY -> {
                        listOf(
                            NoPodTutorialItem.Step(
                                index = 1,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_agility_contraction_step1,
                                observationRes = R.string.bloom_no_pod_session_tutorial_agility_contraction_step1_plus,
                                tutorialImageList = TutorialPhases.introPhases(),
                            ),
                            NoPodTutorialItem.Step(
                                index = 2,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_agility_contraction_step2,
                                tutorialImageList = y_2.e0(
                                    ExerciseMedia.mediaFor(exercise),
                                ),
                            ),
                            NoPodTutorialItem.Step(
                                index = 3,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_agility_contraction_step3,
                                tutorialImageList = TutorialPhases.outroPhases(),
                            )
                        )
                    }
                    // Step 3 here starts with a lengthen-and-hold phase of duration 0. As the
                    // first phase, startTutorialAnimation shows it at full progress for one
                    // second, then advances to the relax phase, which runs for 3000 ms.
                    ExerciseCode.LENGTHENING_HOLD -> {
                        listOf(
                            NoPodTutorialItem.Step(
                                index = 1,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_hold_lengthen_step1,
                                observationRes = R.string.bloom_no_pod_session_tutorial_hold_lengthen_step1_plus,
                                tutorialImageList = TutorialPhases.introPhases(),
                            ),
                            NoPodTutorialItem.Step(
                                index = 2,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_hold_lengthen_step2,
                                tutorialImageList = y_2.e0(
                                    ExerciseMedia.mediaFor(exercise),
                                ),
                            ),
                            NoPodTutorialItem.Step(
                                index = 3,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_hold_lengthen_step3,
                                tutorialImageList = listOf(
                                    StepPhase(
                                        DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD,
                                        0,
                                    ),
                                    StepPhase(
                                        DalteTecType.RELAX,
                                        3,
                                    ),
                                ),
                            ),
                        )
                    }
                    // Step 3 uses the same two-phase list as LENGTHENING_HOLD: a zero-length
                    // lengthen-and-hold phase followed by a 3-unit relax phase.
                    ExerciseCode.LENGTHENING_CONTROL -> {
                        listOf(
                            NoPodTutorialItem.Step(
                                index = 1,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_control_lengthen_step1,
                                observationRes = R.string.bloom_no_pod_session_tutorial_control_lengthen_step1_plus,
                                tutorialImageList = TutorialPhases.introPhases(),
                            ),
                            NoPodTutorialItem.Step(
                                index = 2,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_control_lengthen_step2,
                                tutorialImageList = y_2.e0(
                                    ExerciseMedia.mediaFor(
                                        exercise
                                    )
                                ),
                            ),
                            NoPodTutorialItem.Step(
                                index = 3,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_control_lengthen_step3,
                                tutorialImageList = listOf(
                                    StepPhase(
                                        DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD,
                                        0,
                                    ),
                                    StepPhase(
                                        DalteTecType.RELAX,
                                        3,
                                    ),
                                ),
                            ),
                        )
                    }
                    // Step 3 starts with a zero-length inhale-and-lengthen phase, followed by a
                    // second element derived from the exercise's media.
                    ExerciseCode.DIAPHRAGMATIC_BREATHING -> {
                        listOf(
                            NoPodTutorialItem.Step(
                                index = 1,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_breathing_step1,
                                observationRes = R.string.bloom_no_pod_session_tutorial_breathing_step1_plus,
                                tutorialImageList = TutorialPhases.introPhases(),
                            ),
                            NoPodTutorialItem.Step(
                                index = 2,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_breathing_step2,
                                tutorialImageList = y_2.e0(
                                    ExerciseMedia.mediaFor(
                                        exercise
                                    )
                                ),
                            ),
                            NoPodTutorialItem.Step(
                                index = 3,
                                instructionRes = R.string.bloom_no_pod_session_tutorial_breathing_step3,
                                tutorialImageList = listOf(
                                    StepPhase(
                                        DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN,
                                        0,
                                    ),
                                    y_2.s0(
                                        ExerciseMedia.mediaFor(
                                            exercise = exercise
                                        )
                                    ),
                                ),
                            ),
                        )
                    }
                    else -> {
                        // A code without a case adds no numbered steps, so that exercise gets only
                        // its header and, in full mode, the tryout.
                        emptyList()
                    }
                }
            )
            // The full tutorial ends each exercise with a tryout step.
            if (exerciseCode == null) {
                // isReadyToStart makes goToNextDalteTec loop this step's phases and makes
                // startAnimationTimer notify the listener. isTutorialFinished is true only for the
                // last exercise's tryout. Codes not listed get the breathing tryout message.
                items.add(
                    NoPodTutorialItem.Step(
                        instructionRes = when (exercise.code) {
                            ExerciseCode.CONTRACTION_HOLD ->
                                R.string.bloom_no_pod_session_tutorial_tryout_message_contraction_hold
                            ExerciseCode.CONTRACTION_CONTROL ->
                                R.string.bloom_no_pod_session_tutorial_tryout_message_contraction_control
                            ExerciseCode.CONTRACTION_AGILITY ->
                                R.string.bloom_no_pod_session_tutorial_tryout_message_contraction_agility
                            ExerciseCode.LENGTHENING_HOLD ->
                                R.string.bloom_no_pod_session_tutorial_tryout_message_lengthen_hold
                            ExerciseCode.LENGTHENING_CONTROL ->
                                R.string.bloom_no_pod_session_tutorial_tryout_message_lengthen_control
                            else -> R.string.bloom_no_pod_session_tutorial_tryout_message_contraction_breathing
                        },
                        tutorialImageList = ExerciseMedia.mediaFor(exercise = exercise),
                        isReadyToStart = true,
                        isTutorialFinished = index == exercises.lastIndex
                    )
                )
            }
        }
        // isSingleExercise is kept in the state so onCloseClicked can choose the navigation after
        // a restore, when the argument is not read again.
        val newState = lorraLiaTutorialUiState.copy(
            items = items,
            isSingleExercise = exerciseCode != null
        )
        // The state is saved before it is published, so a recreation right after loading finds the
        // items and does not load again.
        savedState[KEY_SAVED_NO_POD_TUTORIAL_UI_STATE] = newState
        setState(newState)
    }

    /**
     * Starts empty; every cast to NoPodTutorialUiState in this class relies on the state always
     * being this type.
     */
    override fun initialState(): UiState<NoPodTutorialUiState> =
        NoPodTutorialUiState()

    /**
     * Advances to the next phase and restarts the timer. It is reached from the timer timeout and
     * from the zero-length branch. With two phases, index 0 moves to 1. At 1, only a
     * ready-to-start step wraps back to 0; any other step stays on its last phase with no timer
     * running.
     */
    fun goToNextDalteTec() {
        if (stepIndex != steps.lastIndex) {
            stepIndex++
            setCurrentDalteTec(steps[stepIndex])
            startAnimationTimer()
        } else {
            val lorraLiaTutorialUiState = state.value as NoPodTutorialUiState
            (lorraLiaTutorialUiState.currentItem as? NoPodTutorialItem.Step)?.let {
                if (it.isReadyToStart) {
                    stepIndex = 0
                    setCurrentDalteTec(steps[0])
                    startAnimationTimer()
                }
            }
        }
    }

    /**
     * Stops the listener first, then leaves the tutorial. A single-exercise tutorial goes back to
     * Main.Entry. The full tutorial navigates forward to Main.Entry, with options configured
     * through NavOptionsScope.
     */
    fun onCloseClicked() {
        tutorialListener?.stop()
        if ((state.value as NoPodTutorialUiState).isSingleExercise) {
            navigateTo(
                NavigationCommand.BackTo(
                    Destinations.Main.Entry,
                    0,
                    false,
                )
            )
        } else {
            navigateTo(
                NavigationCommand.NavigateTo(
                    Destinations.Main.Entry,
                    n_2.c { NavOptionsScope.configure(this) },
                )
            )
        }
    }

    /**
     * Cancels both the pending one-second pause and the running timer, so no callback can advance
     * phases afterwards. steps and stepIndex are kept, and a later startTutorialAnimation rebuilds
     * them.
     */
    fun releaseResources() {
        tutorialListener?.stop()
        animationJob?.cancel()
        animationTimer.cancel()
    }

    /**
     * Does nothing when the current item is a header rather than a Step. Otherwise it loads that
     * step's phases, shows phase 0 with zero progress and replaces any earlier pending job.
     */
    fun startTutorialAnimation() {
        val lorraLiaTutorialUiState = state.value as NoPodTutorialUiState
        (lorraLiaTutorialUiState.currentItem as? NoPodTutorialItem.Step)?.let {
            steps = it.tutorialImageList
            stepIndex = 0
            setCurrentDalteTec(steps[0])
            animationJob?.cancel()
            // The old timer is cancelled inside the job, so ticks from the previous phase stop
            // before the new phase's pause. The job ends once the timer is started and does not
            // wait for the timer.
            animationJob = scopeOf(this).launch {
                animationTimer.cancel()
                // This reads back the phase set just above. A missing phase or a duration of 0
                // yields 0 ms.
                val stepLength = (state.value as NoPodTutorialUiState).currentDalteTec?.let {
                    MILLISECOND_TO_SECOND * it.duration
                }.orZero()
                // A zero-length phase has no timer. It is shown fully complete for one second and
                // then advanced, which is how the duration-0 first phases above are displayed.
                if (stepLength == 0L) {
                    val newState = (state.value as NoPodTutorialUiState).copy(
                        progress = 1F,
                    )
                    savedState[KEY_SAVED_NO_POD_TUTORIAL_UI_STATE] = newState
                    setState(newState)
                    delay(MILLISECOND_TO_SECOND)
                    goToNextDalteTec()
                    return@launch
                }
                delay(MILLISECOND_TO_SECOND)
                startAnimationTimer()
            }
        }
    }

    /**
     * Restarts from phase 0 of the saved current item, because stepIndex is not saved. The saved
     * progress is also reset to 0 by setCurrentDalteTec.
     */
    private fun restoreAnimation() {
        val lorraLiaTutorialUiState = state.value as NoPodTutorialUiState
        (lorraLiaTutorialUiState.currentItem as? NoPodTutorialItem.Step)?.let {
            startTutorialAnimation()
        }
    }

    /**
     * This uses the phase already placed in the state, so setCurrentDalteTec must run before it.
     */
    private fun startAnimationTimer() {
        // Uses the timeout of the phase just placed in the state; for a duration of 2 this is 2000
        // ms.
        val stepLength = (state.value as NoPodTutorialUiState).currentDalteTec?.let {
            MILLISECOND_TO_SECOND * it.duration
        }.orZero()
        // Each tick turns the timer's value into progress as 1 − value / (1000 × duration) and
        // saves it. A value of 750 on a 3-second phase gives 0.75.
        animationTimer.start(
            timeOut = stepLength,
            onTick = {
                val currentStep = (state.value as NoPodTutorialUiState).currentDalteTec!!
                val newState = (state.value as NoPodTutorialUiState).copy(
                    progress = 1f - (it.toFloat() / (MILLISECOND_TO_SECOND * currentStep.duration.valueOrZero()))
                )
                savedState[KEY_SAVED_NO_POD_TUTORIAL_UI_STATE] = newState
                setState(newState)
            },
            onTimeOut = {
                goToNextDalteTec()
            },
        )
        // The listener is told about a phase only on ready-to-start tryout steps. This happens
        // after the timer starts and again on every phase, including each wrap-around.
        val step = (state.value as NoPodTutorialUiState).currentItem as? NoPodTutorialItem.Step
        if (step != null) {
            if (step.isReadyToStart) {
                tutorialListener?.onDalteTecStarted(
                    duration = stepLength,
                    step = (state.value as NoPodTutorialUiState).currentDalteTec,
                    isTryoutRepetition = true
                )
            }
        }
    }

    /**
     * Records which item is selected and saves it. It does not touch steps or the timer, so the
     * previous item's animation keeps running until startTutorialAnimation is called.
     */
    fun setCurrentStep(index: Int) {
        val newState = (state.value as NoPodTutorialUiState).copy(
            currentStepIndex = index
        )
        savedState[KEY_SAVED_NO_POD_TUTORIAL_UI_STATE] = newState
        setState(newState)
    }

    /**
     * Resets progress to 0 together with the phase, so the new phase's bar starts empty before any
     * tick arrives; the change is also saved.
     */
    private fun setCurrentDalteTec(step: StepPhase?) {
        val newState = (state.value as NoPodTutorialUiState).copy(
            currentDalteTec = step,
            progress = 0F,
        )
        savedState[KEY_SAVED_NO_POD_TUTORIAL_UI_STATE] = newState
        setState(newState)
    }
}
