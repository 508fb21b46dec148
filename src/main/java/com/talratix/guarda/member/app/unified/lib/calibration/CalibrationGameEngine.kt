/*
 * Runs the calibration game as a state machine. onEvent maps each calibration event to a
 * CalibrationState and, when an active contraction or relaxation ends, inserts the matching
 * completed step; each step is applied through transition. All progress lives in one
 * CalibrationEngineState snapshot held in a MutableStateFlow and read through getState. Events
 * take effect only after start. A CALIBRATION_DONE step sets the lifecycle to COMPLETED, and a
 * later start resets the step and the repetition. The listener hears about every transition and,
 * while the engine is running, every sensor reading.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import eventmodel.SessionEvent
import app.session.event.CalibrationGameStateEvent
import app.session.event.SensorDataEvent
import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType
import app.lib.threadsafe.Logger2
import app.lib.threadsafe.LoggerHolder
import kotlinx.coroutines.flow.MutableStateFlow

class CalibrationGameEngine(
    private val listener: CalibrationStateListener,
) {
    /**
     * The lifecycle of the engine.
     *
     * - [IDLE]: after construction.
     * - [RUNNING]: after [start]; calibration events are processed.
     * - [COMPLETED]: after a calibration event moved the engine to
     *   [CalibrationState.CALIBRATION_DONE]; [start] makes it run again.
     */
    enum class CalibrationEngineLifecycle {
        /**
         * Initial state after construction. Events are ignored.
         *
         * Can go to: [RUNNING]
         */
        IDLE,

        /**
         * Handles the member's calibration events and sensor data.
         *
         * Can go to: [COMPLETED]
         */
        RUNNING,

        /**
         * Has received the calibration event leading to [CalibrationState.CALIBRATION_DONE].
         * Events are ignored until [start] is called again.
         *
         * Can go to: [RUNNING]
         */
        COMPLETED,
    }

    /**
     * Immutable snapshot of progress: the current step, the lifecycle and a repetition counter
     * that starts at 1.
     */
    data class CalibrationEngineState(
        val currentCalibrationState: CalibrationState,
        val currentLifecycleState: CalibrationEngineLifecycle,
        val currentRepetition: Int,
    ) {
        companion object {
            /**
             * The lifecycle starts as IDLE, so onEvent answers Completed until start is called.
             */
            val INITIAL = CalibrationEngineState(
                currentCalibrationState = CalibrationState.STARTED,
                currentLifecycleState = CalibrationEngineLifecycle.IDLE,
                currentRepetition = 1,
            )
        }
    }

    /**
     * Each change replaces the whole snapshot instead of editing its fields.
     */
    private val engineState = MutableStateFlow(CalibrationEngineState.INITIAL)

    fun getState(): CalibrationEngineState {
        return engineState.value
    }

    /**
     * Takes the step and repetition from INITIAL but sets RUNNING, so a restart after COMPLETED
     * begins again at STARTED with repetition 1; a call while RUNNING keeps the current progress.
     */
    fun start() {
        val currentState = getState()
        when (currentState.currentLifecycleState) {
            CalibrationEngineLifecycle.IDLE,
            CalibrationEngineLifecycle.COMPLETED,
            ->
                engineState.value =
                    CalibrationEngineState(
                        currentCalibrationState = CalibrationEngineState.INITIAL.currentCalibrationState,
                        currentLifecycleState = CalibrationEngineLifecycle.RUNNING,
                        currentRepetition = CalibrationEngineState.INITIAL.currentRepetition,
                    )

            CalibrationEngineLifecycle.RUNNING -> {
                // Ignore if is already running
            }
        }
    }

    /**
     * Applies one step. It passes the step being left to onStateEntered, works out the repetition
     * and lifecycle, stores the new snapshot, then reports the new step and repetition. It does no
     * lifecycle check of its own; onEvent does that.
     */
    fun transition(newState: CalibrationState): CalibrationStateChange {
        val state = getState()
        val oldState = state.currentCalibrationState
        listener.onStateEntered(oldState)
        // A new repetition starts only when a contract request follows a finished or failed
        // relaxation. For example, COMPLETED_RELAXATION at repetition 2 followed by
        // MEMBER_ASKED_TO_CONTRACT gives repetition 3.
        val repetition =
            if ((
                oldState == CalibrationState.COMPLETED_RELAXATION &&
                    newState == CalibrationState.MEMBER_ASKED_TO_CONTRACT
                ) ||
                (
                    oldState == CalibrationState.MEMBER_UNABLE_TO_RELAX &&
                        newState == CalibrationState.MEMBER_ASKED_TO_CONTRACT
                    )
            ) {
                state.currentRepetition + 1
            } else {
                state.currentRepetition
            }
        // Only CALIBRATION_DONE changes the lifecycle; every other step keeps the current one.
        val newLifecycle =
            when (newState) {
                CalibrationState.CALIBRATION_DONE -> {
                    CalibrationEngineLifecycle.COMPLETED
                }

                else -> {
                    state.currentLifecycleState
                }
            }
        engineState.value =
            CalibrationEngineState(
                currentCalibrationState = newState,
                currentLifecycleState = newLifecycle,
                currentRepetition = repetition,
            )
        // The state is read back after the store, so the listener sees the step and repetition
        // just written.
        listener.onRepetitionStep(getState().currentCalibrationState, getState().currentRepetition)

        // CALIBRATION_DONE answers Idle; every other step answers with the old step, the new step
        // and the repetition as stored.
        return when (newState) {
            CalibrationState.CALIBRATION_DONE -> CalibrationStateChange.Idle
            else ->
                CalibrationStateChange.StateChanged(
                    previousState = oldState,
                    newState = newState,
                    repetition = getState().currentRepetition,
                )
        }
    }

    @Suppress("ktlint:standard:argument-list-wrapping")
    fun onEvent(event: SessionEvent): CalibrationStateChange {
        val state = getState()

        // Any lifecycle other than RUNNING, including COMPLETED after the final step, answers
        // Completed and leaves the state and the listener untouched.
        if (state.currentLifecycleState != CalibrationEngineLifecycle.RUNNING) {
            return CalibrationStateChange.Completed
        }

        return when (event) {
            is CalibrationGameStateEvent -> {
                LoggerHolder.logger.info(
                    "CalibrationGameProcessor",
                    "onEvent: " +
                        "Received event of type ${CalibrationGameStateEvent::class.simpleName} " +
                        "in state ${state.currentCalibrationState}",
                )

                // Each event names its target step directly, except a target exit, whose result
                // depends on the step being left.
                val newState =
                    when (event.stateEvent) {
                        CalibrationEventType.CALIBRATION_PREPARE_RELAXATION ->
                            CalibrationState.PREPARE

                        CalibrationEventType.MEMBER_ASKED_TO_CONTRACT ->
                            CalibrationState.MEMBER_ASKED_TO_CONTRACT

                        CalibrationEventType.MEMBER_ASKED_TO_RELAX ->
                            CalibrationState.MEMBER_ASKED_TO_RELAX

                        CalibrationEventType.CALIBRATION_CONTRACT_TARGET_ENTER ->
                            CalibrationState.MEMBER_CONTRACTING

                        CalibrationEventType.CALIBRATION_RELAX_TARGET_ENTER ->
                            CalibrationState.MEMBER_RELAXING

                        // An exit goes back to the matching request step; for example,
                        // MEMBER_RELAXING returns to MEMBER_ASKED_TO_RELAX. Outside an active
                        // phase it yields null.
                        CalibrationEventType.CALIBRATION_TARGET_EXIT ->
                            when (state.currentCalibrationState) {
                                CalibrationState.MEMBER_RELAXING ->
                                    CalibrationState.MEMBER_ASKED_TO_RELAX
                                CalibrationState.MEMBER_CONTRACTING ->
                                    CalibrationState.MEMBER_ASKED_TO_CONTRACT
                                else -> null
                            }

                        CalibrationEventType.MEMBER_UNABLE_TO_RELAX ->
                            CalibrationState.MEMBER_UNABLE_TO_RELAX

                        CalibrationEventType.CALIBRATION_DONE ->
                            CalibrationState.CALIBRATION_DONE
                    }

                // An unmatched exit, or a repeat of the current step such as two contract-target
                // enters in a row, answers Stopped and changes nothing.
                if (newState == null || newState == state.currentCalibrationState) {
                    // The event does not trigger any state change
                    return CalibrationStateChange.Stopped
                }

                // Leaving an active contraction or relaxation first passes through its completed state
                val oldState = state.currentCalibrationState
                // Only the phase's own follow-up, or CALIBRATION_DONE, qualifies.
                // MEMBER_CONTRACTING to MEMBER_ASKED_TO_RELAX first runs COMPLETED_CONTRACTION,
                // but an exit from MEMBER_CONTRACTING back to MEMBER_ASKED_TO_CONTRACT adds no
                // step.
                val completeStateForNewState =
                    when (oldState) {
                        CalibrationState.MEMBER_CONTRACTING -> {
                            if (newState == CalibrationState.MEMBER_ASKED_TO_RELAX ||
                                newState == CalibrationState.CALIBRATION_DONE
                            ) {
                                CalibrationState.COMPLETED_CONTRACTION
                            } else {
                                null
                            }
                        }

                        CalibrationState.MEMBER_RELAXING -> {
                            if (newState == CalibrationState.MEMBER_ASKED_TO_CONTRACT ||
                                newState == CalibrationState.CALIBRATION_DONE
                            ) {
                                CalibrationState.COMPLETED_RELAXATION
                            } else {
                                null
                            }
                        }

                        else -> null
                    }

                // The result of the intermediate transition is dropped. The second call then sees
                // the completed step as its previous state, and that is what advances the count:
                // MEMBER_RELAXING to MEMBER_ASKED_TO_CONTRACT goes through COMPLETED_RELAXATION
                // and increments the repetition.
                if (completeStateForNewState != null) {
                    transition(completeStateForNewState)
                }

                transition(newState)
            }

            is SensorDataEvent -> {
                // Sensor data is forwarded to the listener
                listener.onStateChanged(
                    state = state.currentCalibrationState,
                    pressure = event.pressure.toDouble(),
                    repetition = state.currentRepetition,
                )

                // Sensor readings never change the state, so they answer Stopped, as an ignored
                // calibration event does.
                CalibrationStateChange.Stopped
            }

            else -> {
                // Engine doesn't deal with any events not related to the calibration game
                CalibrationStateChange.Completed
            }
        }
    }
}
