/*
 * Drives an exercise state machine whose state, listeners, timers and cue manager all live in the
 * shared StateMachineExecution. Events are the entry point: an Event carries either a Result,
 * which makes it terminal, or an interaction that Event.apply runs against this machine. Most
 * interactions report themselves through notifyEventUpdate and then call the execution or one of
 * this class's methods, some of which also call the listeners directly. State lists the phases
 * with idle and initial-position flags, and Result turns an outcome into a tag.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer

class StateMachine(val execution: StateMachineExecution) {
    
    
    /**
     * Listeners never get null here: before any result exists, lastResult is null and a fresh
     * RepetitionResult() is sent instead. The event is reported before any listener runs.
     */
    fun requestRepetitionResult() {
        execution.notifyEventUpdate(Event.REQUEST_REP_INFO)

        for (listener in execution.listeners)
            listener.onRepetitionResult(execution.lastResult ?: RepetitionResult())
    }
    
    /**
     * Unlike start, this leaves the state, the cues and the rest timer alone, yet still calls the
     * same onStart callback on every listener.
     */
    fun resume() {
        execution.notifyEventUpdate(Event.RESUME)
        execution.execution.resume()
        for (item in execution.listeners)
            item.onStart()
    }

    fun start() {
        execution.notifyEventUpdate(Event.START)
        Logger.instance.infoLazy(StateMachineExecution.TAG) { "State machine ON at ${System.currentTimeMillis()}" }

        // Every start forces IDLE, whatever the state was; from IDLE,
        // onPreRepetitionActionCompleted calls finishRepetition(true).
        execution.setState(State.IDLE)
        execution.execution.startExecution()
        execution.visualCueContentManager.stopAllVisualCues()
        execution.visualCueContentManager.stopAllRunningCues()
        // Every start replaces any earlier rest timer and stops the new one at once. Once it runs,
        // its timeout stops it, so it fires once per run.
        execution.restTimer = EventBasedSynchronousTimer(execution.instance, 2000) {
            execution.restTimer!!.stop()
        }.apply { stop() }
        for (item in execution.listeners)
            item.onStart()
    }
    
    /**
     * shortName is not unique (B and R each name two states), so it can't map back to a state.
     * isIdle covers IDLE, the three between-repetition states and AUTO_PAUSE;
     * isWaitingForInitialPosition covers the three initial-position states and
     * CONSTRAINT_DURING_HOLD.
     */
    enum class State(val shortName: String, val isIdle: Boolean, val isWaitingForInitialPosition: Boolean) {
        IDLE("I", true, false),
        BETWEEN_REPETITIONS_CORRECT("B",true, false),
        BETWEEN_REPETITIONS_WRONG("B", true, false),
        BETWEEN_REPS_READY("b", true, false),
        WAITING_FOR_INITIAL_POSITION("w",false, true),
        RUNNING("R", false, false),
        RUNNING_WITH_MIN_CORRECT_MOVEMENT("R", false, false),
        HOLD("H",false, false),
        SHOWING_FEEDBACK("F",false, false),
        IN_INITIAL_POSITION("P",false, true), // this is when the athlete goes to initial position and expects to start moving
        OUT_OF_INITIAL_POSITION("p", false, true), // this is when in repetition and not in initial position
        GAVE_UP_ON_HOLD("G", false, false),
        CONSTRAINT_DURING_HOLD("g", false, true),
        AUTO_PAUSE("O",true, false);


        /**
         * Counts HOLD as running, unlike runningStates, so in HOLD onPreRepetitionActionCompleted
         * goes to enterInitialPosition.
         */
        fun isRunning(): Boolean {
            return this == RUNNING || this == RUNNING_WITH_MIN_CORRECT_MOVEMENT || this == HOLD
        }

        companion object {
            /**
             * Returns a new set on each call, so a caller may change its copy without affecting
             * others.
             */
            internal fun runningStates(): HashSet<State> {
                return HashSet<State>().apply {
                    add(RUNNING)
                    add(RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                }
            }
        }
    }

    enum class Result(val tag: String, val standardSuffix: String) {
        CORRECT_MOVEMENT("CM", ""),
        WRONG_MOVEMENT("WM", ""),
        INITIAL_POSITION_TIMEOUT("IT", "initial_timeout"),
        EXECUTION_TIMEOUT("ET", "execution_timeout"),
        WRONG_SIDE("WS", "wrong_side"),
        WRONG_DIRECTION("WD", "wrong_direction"),
        GAVE_UP("GU", "gave_up"),
        OVER_MAX_LIMIT("OM", "over_max_limit");

        fun append(addedInfo: String): String {
            return tag + '_' + addedInfo
        }

        /**
         * For example CORRECT_MOVEMENT gives CM, and EXECUTION_TIMEOUT gives ET_execution_timeout
         * through append.
         */
        fun getFullResultTag(): String {
            return if (standardSuffix.isEmpty()) {
                tag
            } else {
                append(standardSuffix)
            }
        }
    }

    fun onPreRepetitionActionCompleted() {
        execution.notifyEventUpdate(Event.PRE_REP_ACTION_COMPLETED)
        // Set before branching, so whichever execution call follows already sees feedback on.
        execution.feedbackEnabled = true
        
        // IDLE does what PREPARE_REPETITION does; the running branch includes HOLD; every other
        // state, such as the between-repetition ones, calls completeRepetition.
        when(execution.state) {
            State.IDLE -> execution.finishRepetition(true)
            else -> {
                when {
                    execution.state.isRunning() -> execution.enterInitialPosition()
                    else -> execution.completeRepetition()
                }
            }
        }
    }

    /**
     * No entry sets both a Result and an interaction. apply does nothing for the seven entries
     * with a Result, nor for the entries with neither, which run from SETUP on except
     * ASKED_IF_CAN_PREPARE_REP.
     */
    enum class Event(val shortName: String,
                                  val repetitionResult: Result? = null,
                                  val interaction: ((StateMachine) -> Unit)? = null) {

        GIVE_UP_MOVEMENT_EVENT("GUM", Result.GAVE_UP),
        MOVED_WRONG_LIMB_EVENT("MWL", Result.WRONG_SIDE),
        MOVED_WRONG_DIRECTION_EVENT("WD", Result.WRONG_DIRECTION),
        FINISHED_EVENT("FI", Result.CORRECT_MOVEMENT),
        TIME_OUT_INITIAL_POSITION_EVENT("TIP", Result.INITIAL_POSITION_TIMEOUT),
        OVER_MAX_LIMIT("OML", Result.OVER_MAX_LIMIT),
        WRONG_MOVEMENT_EVENT("WM", Result.WRONG_MOVEMENT),
        /**
         * START, RESUME and REQUEST_REP_INFO point to this class's methods, which report the event
         * themselves.
         */
        START("SM", interaction = StateMachine::start),
        RESUME("RS", interaction = StateMachine::resume),
        STOP("ST", interaction = {
            it.execution.notifyEventUpdate(STOP)
            it.execution.endExecution()
        }),
        /**
         * PAUSE_EXERCISE and TEMPORARY_PAUSE differ only in the stopExecution flag, true here and
         * false there; PREPARE_REPETITION and START_TRACKING_REPETITION differ the same way in the
         * flag given to finishRepetition.
         */
        PAUSE_EXERCISE("PS", interaction = {
            it.execution.notifyEventUpdate(PAUSE_EXERCISE)
            it.execution.stopExecution(true)
        }),
        PREPARE_REPETITION("PR", interaction = {
            it.execution.notifyEventUpdate(PREPARE_REPETITION)
            it.execution.finishRepetition(true)
        }),
        START_TRACKING_REPETITION("PT", interaction = {
            it.execution.notifyEventUpdate(START_TRACKING_REPETITION)
            it.execution.finishRepetition(false)
        }),
        PRE_REP_ACTION_COMPLETED("PC", interaction = { it.onPreRepetitionActionCompleted()}),
        START_RUNNING("SR", interaction = {
            it.execution.notifyEventUpdate(START_RUNNING)
            it.execution.startRunning()
        }),
        REQUEST_REP_INFO("RRI",interaction = StateMachine::requestRepetitionResult),
        /**
         * Only reports the event; nothing on the execution changes.
         */
        START_HOLD("SHT", interaction = { it.execution.notifyEventUpdate(START_HOLD) }),
        TEMPORARY_PAUSE("TPS", interaction = {
            it.execution.notifyEventUpdate(TEMPORARY_PAUSE)
            it.execution.stopExecution(false)
        }),
        SETUP("SET"),
        CORRECT_MOVEMENT_EVENT("CM"),
        SENT_FEEDBACK("SFB"),
        POSSIBLE_MISSING_DETECTION("PMD"),
        INTERNAL_TIME_OUT_INITIAL_POSITION_EVENT("ITIP"),
        READY_FOR_NEXT_REP("RNR"),
        /**
         * The empty lambda makes isInteractionEvent true, so apply logs this event but runs
         * nothing else.
         */
        ASKED_IF_CAN_PREPARE_REP("ACPR", interaction =  { machine -> }),
        REPETITION_FORCE_STOPPED("RFS"),
        RECALIBRATION_REQUEST("RCALIB"),
        RESET_TARGET("RT"),
        IGNORING_LOW_STARS_CM("ILSC"),
        ABOVE_MIN_EXPECTED_STARS("AMES"),
        AUTO_PAUSE("AP"),
        VISUAL_CUE("VC"),
        WENT_OUT_OF_INITIAL_POSITION("WOIP"),
        GAVE_UP_ON_HOLD("GOH"),
        CORRECT_MOVEMENT_MAX_ROM("C_MAXR"),
        CORRECT_MOVEMENT_STOPPED("C_S"),
        CORRECT_MOVEMENT_WENT_BACK("C_WB"),
        CORRECT_MOVEMENT_MAX_HOLD("C_MAXH"),
        CORRECT_MOVEMENT_GAVE_UP_HOLD("C_GUH");
        
        fun isInteractionEvent(): Boolean {
            return interaction != null
        }
        
        fun isTerminalEvent(): Boolean = repetitionResult != null
        
        /**
         * Only interaction events are logged and run; apply never reports an event itself, leaving
         * that to the interactions.
         */
        fun apply(stateMachine: StateMachine) {
            when {
                isInteractionEvent() -> {
                    Logger.instance.debugLazy("INTERACTION_EVENT") { "Applying interaction: ${name}" }
                    interaction?.invoke(stateMachine)
                }
            }
        }
        
        companion object {
            fun fromEventString(eventString: String): Event? {
                // Matches by substring and takes the first hit in declaration order, skipping a
                // hit whose short name lies inside a longer matching short name. A string holding
                // several short names resolves to the earliest declared entry, so reordering
                // entries changes results. Returns null when nothing matches.
                val matches = values().filter { eventString.contains(it.shortName) }
                // Example: ITIP contains both TIP and ITIP; TIP is declared first but lies inside
                // the longer ITIP, so INTERNAL_TIME_OUT_INITIAL_POSITION_EVENT wins. TPS likewise
                // gives TEMPORARY_PAUSE, not PAUSE_EXERCISE.
                return matches.find { m ->
                    matches.none { it.shortName.length > m.shortName.length && it.shortName.contains(m.shortName) }
                }
            }
        }

    }
}
