package com.talratix.guarda.cv.session.ui.garteza

import androidx.lifecycle.viewModelScope
import audio.LocalAudioPlayer
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.sessionmanager.SessionManager
import com.talratix.sessionmanager.inference.TrackingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import base.BaseViewModel
import sessioncontract.Feature
import sessioncontract.SessionAction
import sessiondetails.SessionDetailsEvents
import sessionengine.SessionEngine
import tracking.SessionEventTracker
import uistate.CvUiStateHolder

class GarteZaViewModel(
    private val uiStateHolder: CvUiStateHolder,
    private val eventTracker: SessionEventTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val audioPlayer: LocalAudioPlayer,
    private val feedbackManager: CvFeedbackManager,
    private val overlayController: OverlayController,
    private val sessionTimer: SessionTimer,
    private val sessionDetailsEvents: SessionDetailsEvents,
    private val sessionModel: CvSession?,
    private val sessionManager: SessionManager,
    private val saveSessionResults: SaveSessionResults,
    private val logger: Logger,
) : BaseViewModel<GarteZaUiState>() {

    /**
     * This changes only in endOfExercise. Audio callbacks use it to tell whether they still belong
     * to the current exercise.
     */
    private var currentExerciseIndex = 0

    private var sessionCompleteFlagStatus = false

    // Repetition observing states
    private var trackingStateFlow: StateFlow<TrackingState?> = MutableStateFlow(null)

    private var correctMovementJob: Job? = null

    private var animationsDisabled: Boolean = false

    private var exerciseEntities = ArrayList<GoSessionExerciseEntity>()

    init {
        viewModelScope.launch {
            uiStateHolder.currentExerciseIndex.collect { exerciseIndex ->
                uiStateHolder.currentExerciseFlagged.value =
                    sessionModel?.normalExercises?.exercises?.getOrNull(exerciseIndex)?.exercise?.isFlagged ?: false
            }
        }
        viewModelScope.launch {
            uiStateHolder.exerciseFinished.collect { finished ->
                if (finished) {
                    endOfExercise()
                }
            }
        }
        viewModelScope.launch {
            uiStateHolder.sessionFinished.collect { finished ->
                if (finished) {
                    sessionCompleteFlagStatus = true
                    // Both counts come from exerciseEntities.size, so this event always reports
                    // every exercise as completed.
                    eventTracker.trackExerciseEvent(
                        "MA_session_completed",
                        mapOf(
                            "total_exercises" to exerciseEntities.size,
                            "exercises_completed" to exerciseEntities.size,
                            "total_session_duration_ms" to sessionTimer.elapsed(),
                        ),
                    )
                    finishSession()
                }
            }
        }
        viewModelScope.launch {
            uiStateHolder.sessionState.collect { state ->
                updateState {
                    copy(sessionState = state)
                }
            }
        }
    }

    private fun observeVisualizerState() {
        viewModelScope.launch {
            overlayController.stateFlow.collect { newState ->
                updateState {
                    copy(skeletonData = newState)
                }
            }
        }
    }

    /**
     * Plays the constraint audio of an exercise. The finish callback is ignored when the session
     * has already moved on to another exercise (see [endOfExercise]).
     */
    private fun playConstraintAudio(exerciseName: String, exerciseIndex: Int) {
        viewModelScope.launch {
            audioPlayer.playAudio(exerciseName) {
                if (exerciseIndex == currentExerciseIndex) {
                    uiStateHolder.onConstraintAudioFinished(exerciseName)
                }
            }
        }
    }

    private fun startAnimationsForRep(firstAnimation: String, secondAnimation: String) {
        viewModelScope.launch {
            // The 250 ms matches the hide delay in clearAnimations. The flag is read after the
            // wait, so disabling animations in the meantime still suppresses them.
            delay(250)
            if (!animationsDisabled) {
                dispatch { AnimationAction.Show(firstAnimation, secondAnimation) }
            }
        }
    }

    fun syncExerciseResultData(exerciseIndex: Int) {
        viewModelScope.launch {
            // The index must be within exerciseEntities; otherwise this throws inside the
            // coroutine.
            val exerciseId = exerciseEntities[exerciseIndex].exerciseId
            viewModelScope.launch {
                saveSessionResults(exerciseId)
            }
        }
    }

    fun loadSessionDetails() {
        viewModelScope.launch {
            // Waits 500 ms before the details screen is shown.
            delay(500)
            uiStateHolder.showSessionDetails()
        }
    }

    fun closeSessionDetails() {
        viewModelScope.launch {
            sessionDetailsEvents.closeRequests.emit(Unit)
        }
    }

    fun onCorrectRepetition() {
        viewModelScope.launch {
            analyticsTracker.trackAction("correct_movement")
        }
    }

    private fun clearAnimations() {
        viewModelScope.launch {
            dispatch { AnimationAction.Hide }
            // Wait for the hide animation before clearing the feedback list
            delay(250)
            updateState {
                copy(feedbackList = emptyList())
            }
        }
    }

    private fun initRepetition() {
        // clearAnimations works in its own coroutine, so the feedback list is emptied about 250 ms
        // after resetValues has already run.
        clearAnimations()
        uiStateHolder.resetValues()

        // Calculate the randomized max reps (valid for the entire exercise)
        randomizeRepetition()
    }

    private fun nextRepetition() {
        uiStateHolder.nextRepetition()
        uiStateHolder.resetPossibleAnswer()
    }

    private fun randomizeRepetition() {
        // Randomize repetition within 10% range
        uiStateHolder.randomizeRepetition(probability = 10)
    }

    private fun updateTrackingState(trackingState: TrackingState?, goToNextRepetition: Boolean = true) {
        // Nothing to do until a tracking state is available
        trackingState ?: return

        logger.trace("Current tracking state and repetition: ${trackingState.name} ${uiStateHolder.currentRepetition.value}")

        updateState {
            copy(trackingState = PartialTrackingState(trackingState = trackingState))
        }
        // The advance is scheduled only while repetitions remain. A state that stays complete
        // after the target is reached schedules nothing.
        if (goToNextRepetition && trackingState.trackingComplete && uiStateHolder.currentRepetition.value < uiStateHolder.targetReps.value) {
            logger.debug("Tracking complete. Not in rest: ${uiStateHolder.currentRepetition.value} < ${uiStateHolder.targetReps.value}")
            correctMovementJob?.takeIf { it.isActive }?.cancel()
            correctMovementJob = viewModelScope.launch {
                goToNextRepetition(1.2f)
            }
        }
    }

    /**
     * Waits [defaultValue] seconds, then either ends the exercise after its last repetition or
     * moves on to the next one.
     */
    private fun goToNextRepetition(defaultValue: Float) {
        viewModelScope.launch {
            // For example, 1.2f gives a 1200 ms wait before the repetition is resolved.
            delay((defaultValue * 1000).toLong())
            // Passing false only refreshes the UI tracking state. With true, a still-complete
            // state would schedule another advance on each pass.
            updateTrackingState(trackingStateFlow.value, goToNextRepetition = false)

            initRepetition()
            if (SessionEngine.getInstance().store.query(Feature.TwoStagesValidation()) as Boolean) {
                logger.debug("In repetition ${uiStateHolder.currentRepetition.value}, going to next")
                // Reaching the target count ends the exercise. Otherwise the counter advances and
                // validation restarts from the first stage.
                if (uiStateHolder.currentRepetition.value == uiStateHolder.targetReps.value) {
                    markExerciseSuccessful()
                    viewModelScope.launch {
                        endOfExercise()
                    }
                } else {
                    nextRepetition()
                    SessionEngine.getInstance().store.dispatch(SessionAction.StartFirstStage())
                }
            } else {
                // Without two-stage validation, the progress bar is reset 500 ms later, about 1.7
                // s after the repetition completed.
                delay(500)
                setProgress(0f)
            }
        }
    }

    private fun markExerciseSuccessful() {
        // This does nothing when there are no stats or no results yet. Only the last recorded
        // result is marked.
        feedbackManager.cvSessionStatsFlow.value?.exerciseResults?.lastOrNull()?.successful = true
    }

    private fun setProgress(progress: Float) {
        updateState {
            copy(progressValue = progress)
        }
    }

    private fun finishSession() {
        updateState {
            copy(allExercisesCompleted = true)
        }
    }

    private suspend fun endOfExercise() {
        logger.debug("endOfExercise called for exercise number $currentExerciseIndex")

        // Update the exercises repetition
        uiStateHolder.updateErrorCounters()

        // Bumping the index makes any pending constraint-audio callback from the previous exercise
        // a no-op, because the callback compares its captured index against this field.
        currentExerciseIndex++
        clearAnimations()
        uiStateHolder.resetValues()
    }

}
