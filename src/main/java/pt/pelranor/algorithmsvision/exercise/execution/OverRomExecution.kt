/*
 * Runs a range-of-motion exercise one update at a time. updateConstraints keeps a sliding window
 * of ROM values for each active sided task and turns the spread of that window into per-task
 * moving flags. While running, it feeds the state machine with movement, wrong-side,
 * wrong-direction, over-limit, rep-limit and auto-pause signals. A pace tracker is built in init
 * and advanced at the end of every update. startExecution, activate and resetActiveTasks all
 * rebuild the windows, flags and wrong-side baselines through resetRomTracking, and
 * updateConstraints needs a window for every active task.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.metrics4.FloatWindowTracker
import geometry.Percentage2
import kotlin.math.abs

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.analysers.PaceTracker
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseType

open class OverRomExecution(
    instance: Instance, exercise: Exercise, builder: OverRomBuilder
) : RomExecution(instance, exercise, builder) {

    /**
     * Baseline averaged ROM of the opposite side for the wrong-side check. It is Float.MAX_VALUE
     * when that check is off or there are not several sides, and then every difference taken
     * against it is negative.
     */
    private var initialStartRom = 0f
    /**
     * Baseline signed percentage of the opposite side. It is re-read whenever the opposite side
     * drops below it, so it follows the lowest value seen since the last reset.
     */
    private var initialTargetPercentage = 0f
    private val sidedTaskTrackers: HashMap<Execution.SidedTask, FloatWindowTracker<Float>> = HashMap()
    /**
     * One moving flag per motor task, indexed by taskIndex and sized by the motor tasks rather
     * than the active tasks.
     */
    private var overRomFlags = BooleanArray(exercise.motorTasks.size)
    /**
     * Copy of the flags from the end of the previous update, so IN_MOVEMENT or STOPPED is sent
     * only when the combined state changes.
     */
    private var previousOverRomFlags = BooleanArray(exercise.motorTasks.size)
    /**
     * A set flag clears when the window spread falls below this. A cleared flag sets at a spread
     * of overRomEndThreshold or more, so spreads in between keep the current state.
     */
    private val overRomStartThreshold = 5f
    private val overRomEndThreshold = 10f
    private val wrongSideEnabled: Boolean = builder.wrongSideEnabled
    private val wrongSideThreshold: Float = builder.wrongSideThreshold
    private val checkOverMax: Boolean = builder.checkOverMax
    private val checkOverMin: Boolean = builder.checkOverMin
    private val useMeanPercentage = builder.useMeanPercentage
    private val useMaxPercentage = builder.useMaxPercentage
    private val requireInitialPosition: Boolean = builder.requireInitialPosition

    private val paceTracker: PaceTracker

    final override fun isReady(): Boolean {
        // With checkOverMax, any analyser already at its target keeps the execution from being
        // ready. The !! requires every map value to be non-null.
        if (checkOverMax && analyserGroup.analysers.map.values.toMutableList().any { it!!.isTargetReached }) {
            return false
        }

        // With checkOverMin, any analyser that has returned past its target blocks readiness in
        // the same way.
        if (checkOverMin && analyserGroup.analysers.map.values.toMutableList().any { it!!.isReturnedPastTarget }) {
            return false
        }

        return super.isReady()
    }

    final override fun startExecution() {
        super.startExecution()
        // Start, activate and resetActiveTasks each rebuild ROM tracking after the base call, so
        // values from an earlier run never enter the new windows.
        resetRomTracking()
    }

    final override fun activate() {
        super.activate()
        resetRomTracking()
    }

    final override fun release() {
        super.release()
        val tracker = paceTracker
        // The pace tracker's state and event receivers are switched off after the base release.
        tracker.stateUpdateReceiver.deactivate()
        tracker.eventUpdateReceiver.deactivate()
    }

    final override fun resetActiveTasks() {
        super.resetActiveTasks()
        resetRomTracking()
    }

    final override fun updateConstraints(repCount: Int) {
        // Hysteresis on the ROM spread inside each task's window decides whether it is moving
        activeTasks.forEach { st ->
            val tracker = sidedTaskTrackers[st]!!
            tracker.push(getRom(st.motorTask, st.side))

            val index = taskIndex(st)
            // Spread is judged only on a full window, so for the first capacity minus one updates
            // after a reset the flags keep their value.
            if (tracker.recent.size == tracker.capacity) {
                val minRom = tracker.minimum() ?: 0f
                val maxRom = tracker.maximum() ?: 0f
                val diff = maxRom - minRom

                // With the flag false, a spread of 7 leaves it false and a spread of 12 sets it.
                // Once set, a spread of 7 keeps it set and a spread of 4 clears it.
                if (overRomFlags[index]) {
                    if (diff < overRomStartThreshold) {
                        overRomFlags[index] = false
                    }
                } else {
                    if (diff >= overRomEndThreshold) {
                        overRomFlags[index] = true
                    }
                }
            }
        }

        if (running) {
            updateWrongMovement(hasWrongMovement())

            val sides = bodySides
            // Needs the option on, a side count other than one and no task in BLOCK_WRONG_SIDE. If
            // any engine reports WRONG_SIDE, the task states decide; otherwise the baseline
            // comparison below decides.
            val wrongSideError =
                wrongSideEnabled && sides.size != 1 && !anyTaskInState(ExerciseComplianceState.BLOCK_WRONG_SIDE)
                        && if (anyEngineInState(ExerciseComplianceState.WRONG_SIDE)) {
                    anyTaskInState(ExerciseComplianceState.WRONG_SIDE)
                } else {
                    val difInitialStart =
                        analyserGroup.averageRom(getFirstTask().index, sideSequence.current().opposite, false, LastTargetPercentageInRelationToInitialStartRomGetter) - initialStartRom

                    val oppositeSideSignedTargetPercentage = getRomWithCorrectedSign(
                        getFirstTask(),
                        sideSequence.current().opposite
                    )
                    val difInitialTarget = oppositeSideSignedTargetPercentage - initialTargetPercentage

                    // With baseline target 20 and the opposite side now at 27, difInitialTarget is
                    // 7, which exceeds the default threshold of 5. The opposite side's averaged
                    // ROM must also be over 50 above its baseline, and the current side must be
                    // under 40.
                    sideSequence.current().opposite != ExecutionSide.NONE && difInitialStart > 50f && difInitialTarget > wrongSideThreshold && getLastTargetPercentage(getFirstTask(), sideSequence.current()) < 40f
                }

            if (wrongSideError) {
                stateMachineExecution!!.onEvent(ExecutionListener.Event.MOVED_WRONG_LIMB)
            }

            analyserGroup.analysers.forEachValue(UpdateMaxOfRomAndPercentagesAction)

            // Runs once, when the start position is held above the first target with all tasks
            // satisfied. Every active task is then marked moving and its window emptied, so a full
            // window with a spread below 5 is needed before STOPPED follows.
            if (!initialPositionChecked && isAboveFirstTarget(requireInitialPosition) && allTasksSatisfied()) {
                stateMachineExecution!!.onStop()
                activeTasks.forEach { st ->
                    overRomFlags[taskIndex(st)] = true
                    sidedTaskTrackers[st]!!.clear()
                }
                initialPositionChecked = true
            }

            // The second value uses the same mean, max or first-task rule as
            // currentPercentageValue, but applied to the first target percentage.
            stateMachineExecution!!.onSidesChanged(
                currentPercentageValue,
                when {
                    useMeanPercentage -> Percentage2(meanOfTasks(RomExecution::getFirstTargetPercentage))
                    useMaxPercentage -> Percentage2(maxOfTasks(RomExecution::getFirstTargetPercentage))
                    else -> Percentage2(getFirstTargetPercentage(getFirstTask(), sideSequence.current()))
                }
            )

            // Both folds equal an any over the flags. A second task starting while another is
            // already moving sends no event, because the combined state stays true.
            val currentState = exercise.motorTasks.indices.fold(false) { acc, i -> acc || overRomFlags[i] }
            val previousState = exercise.motorTasks.indices.fold(false) { acc, i -> acc || previousOverRomFlags[i] }
            if (currentState != previousState) {
                if (overRomFlags.any { it }) {
                    stateMachineExecution!!.onEvent(ExecutionListener.Event.IN_MOVEMENT)
                } else {
                    stateMachineExecution!!.onEvent(ExecutionListener.Event.STOPPED)
                }
            }
            if (wrongSideEnabled && sides.size > 1) {
                val unboundedSignedPercentage = getRomWithCorrectedSign(getFirstTask(), sideSequence.current().opposite)
                // Example: with a baseline of 20, the opposite side reaching 12 re-reads both
                // baselines. A later value of 30 then gives a difference of 18.
                if (unboundedSignedPercentage < initialTargetPercentage) {
                    initialStartRom = analyserGroup.averageRom(getFirstTask().index, sideSequence.current().opposite, false, LastTargetPercentageInRelationToInitialStartRomGetter)
                    initialTargetPercentage = getRomWithCorrectedSign(getFirstTask(), sideSequence.current().opposite)
                }
            }

            updateRepCounter(repCount)
            // Reaching the repetition limit sends onStart on this and every later update.
            if (repCounter.count >= repCounter.limit) {
                stateMachineExecution!!.onStart()
            }

            // Over the limit when, for any motor task, every analyser on the current side passes
            // RomOverMaxAllowedRomCheck.
            val isOverMaxRom = exercise.motorTasks.any {
                analyserGroup.allMatch(it.index, sideSequence.currentSide(), RomOverMaxAllowedRomCheck)
            }
            if (isOverMaxRom) {
                stateMachineExecution!!.onEvent(ExecutionListener.Event.OVER_MAX_LIMIT)
            }

            val isWrongDirection = if (anyEngineInState(ExerciseComplianceState.WRONG_DIRECTION)) {
                anyTaskInState(ExerciseComplianceState.WRONG_DIRECTION)
            } else {
                val valueTolerance = 15f
                // How far the current value has fallen below its unbounded peak. For example, a
                // peak of 80 and a current value of 60 give 20, which passes the 15 tolerance.
                val diff = getUnboundedMaxOfLastTargetPercentage(getFirstTask(), sideSequence.current()) - getUnboundedLastTargetPercentage(getFirstTask(), sideSequence.current())

                if (diff <= valueTolerance || activeTasks.isEmpty()) {
                    false
                } else {
                    // Before the direction check, some active task must show an averaged
                    // max-minus-min ROM spread above 15.
                    activeTasks.any { t ->
                        val maxRom = analyserGroup.averageRom(t.motorTask.index, t.side, false, MaxOfRomGetter)
                        val minRom = analyserGroup.averageRom(t.motorTask.index, t.side, false, MinOfRomGetter)
                        abs(maxRom - minRom) > valueTolerance
                    }.let { hasSignificantDiff ->
                        if (!hasSignificantDiff) {
                            false
                        } else {
                            activeTasks.any { t ->
                                analyserGroup.allMatch(t.motorTask.index, sideSequence.currentSide(), MovingWrongDirectionCheck)
                            }
                        }
                    }
                }
            }

            if (isWrongDirection) {
                stateMachineExecution!!.onEvent(ExecutionListener.Event.WRONG_DIRECTION)
            }

            // A null auto-pause state counts as OFF. Any other state forces a stop and adds the
            // missing-detection event on every update while it lasts.
            if ((autoPauseState ?: AutoPauseProcessor.State.OFF) != AutoPauseProcessor.State.OFF) {
                stateMachineExecution!!.forceStop()
                stateMachineExecution!!.addEvent(StateMachine.Event.POSSIBLE_MISSING_DETECTION)
            }
        } else {
            // While not running, OK sets initialPositionReached, CONSTRAINT clears it, and any
            // other state leaves it unchanged.
            initialPositionReached = when (initialPosition) {
                Execution.InitialPositionState.OK -> true
                Execution.InitialPositionState.CONSTRAINT -> false
                else -> initialPositionReached
            }
        }

        // Copied rather than shared, because later updates write into overRomFlags in place.
        previousOverRomFlags = overRomFlags.copyOf()

        // Pace tracking: time of the repetition and of its peak percentage
        val percentage = currentPercentageValue.percentageValue
        val tracker = paceTracker
        // An awaited event on an active run reports the duration to the listener, if one is set,
        // and then resets the tracker.
        if (tracker.lastEvent in tracker.events.orEmpty() && tracker.active) {
            val onPaceMeasured = tracker.listener
            if (onPaceMeasured != null) {
                val peakCount = tracker.stepCount
                // With no recorded peak the whole count is used. Otherwise the count is cut to the
                // peak: a peak at count 40 and an event at 55 report 40.
                val duration = if (peakCount == 0) {
                    tracker.eventCount
                } else {
                    minOf(tracker.eventCount, peakCount).also { tracker.eventCount = it }
                }
                onPaceMeasured(duration.toDouble())
            }
            tracker.reset()
        }
        // A matching state or a true stop condition ends the run without reporting.
        if (tracker.currentState in tracker.states.orEmpty() || tracker.stopCondition?.invoke() == true) {
            tracker.reset()
        }
        // A new run starts only when inactive, on the start event or a true start condition.
        if ((tracker.startEvent == tracker.lastEvent || tracker.startCondition?.invoke() == true) && !tracker.active) {
            tracker.reset()
            tracker.active = true
        }
        // A restart happens at most once per tracking run, guarded by paused.
        if (tracker.endCondition?.invoke() == true && !tracker.paused && tracker.active) {
            tracker.reset()
            tracker.paused = true
            tracker.active = true
        }
        // The event and state are used once; they must be delivered again before the next update
        // to count.
        tracker.lastEvent = null
        tracker.currentState = null
        if (tracker.active) {
            // While active, eventCount grows by repCount on each update. elapsed holds the highest
            // percentage seen, and stepCount records eventCount at that peak.
            tracker.eventCount += repCount
            val elapsed = tracker.eventCount
            if (percentage > tracker.elapsed) {
                tracker.elapsed = percentage
                tracker.stepCount = elapsed
            }
        }
    }

    /**
     * Uses the last target percentage in every case, whereas currentPercentageValue uses the
     * minimum in its default case.
     */
    final override val lastTargetPercentageForSummary: Float
        get() = when {
            useMeanPercentage -> meanOfTasks(RomExecution::getLastTargetPercentage)
            useMaxPercentage -> maxOfTasks(RomExecution::getLastTargetPercentage)
            else -> getLastTargetPercentage(getFirstTask(), sideSequence.current())
        }

    final override fun canRun(): Boolean {
        // With no valid task, the execution may run whatever the initial position is.
        return initialPosition.isInsideStartPosition() || !hasAnyValidTask()
    }

    /**
     * Checks run in order: a reached position with constraints met, then engine compliance, then
     * constraints, then targets already reached.
     */
    final override fun computeInitialPositionState(): Execution.InitialPositionState {
        if (initialPositionReached && allTaskConstraintsMet()) {
            return Execution.InitialPositionState.OK
        }
        if (!allEnginesCompliant()) {
            return Execution.InitialPositionState.NOT_ON_INITIAL_POSITION
        }
        if (!allTaskConstraintsMet()) {
            return Execution.InitialPositionState.CONSTRAINT
        }

        // ABOVE_ROM when any active task, on any of its body sides, already has an analyser at its
        // target.
        for (st in activeTasks) {
            val index = st.motorTask.index
            val sides = st.side.bodySides
            val stateMatches = sides.any {
                analyserGroup.analysers.get(index, it)!!.isTargetReached
            }
            if (stateMatches) {
                return Execution.InitialPositionState.ABOVE_ROM
            }
        }

        return Execution.InitialPositionState.OK
    }


    val currentPercentageValue: Percentage2
        get() = when {
            useMeanPercentage -> Percentage2(meanOfTasks(RomExecution::getLastTargetPercentage))
            useMaxPercentage -> Percentage2(maxOfTasks(RomExecution::getLastTargetPercentage))
            else -> Percentage2(getMinLastTargetPercentage(getFirstTask(), sideSequence.current()))
        }

    /**
     * Old windows are dropped and one new window is made per current active task, so tasks removed
     * since the last call lose their window.
     */
    private fun resetRomTracking() {
        sidedTaskTrackers.clear()
        activeTasks.forEach {
            sidedTaskTrackers[it] = FloatWindowTracker(windowSize)
        }
        overRomFlags = BooleanArray(exercise.motorTasks.size)
        previousOverRomFlags = overRomFlags.copyOf()
        val sides = bodySides
        // Baselines are taken from the opposite side as it is at reset time.
        if (wrongSideEnabled && sides.size > 1) {
            initialStartRom = analyserGroup.averageRom(getFirstTask().index, sideSequence.current().opposite, false, LastTargetPercentageInRelationToInitialStartRomGetter)
            initialTargetPercentage = getRomWithCorrectedSign(getFirstTask(), sideSequence.current().opposite)
        } else {
            initialStartRom = Float.MAX_VALUE
            initialTargetPercentage = Float.MAX_VALUE
        }
    }


    /**
     * Each window's capacity is taken from the builder's romScale through Instance.roundTimesTen.
     */
    private val windowSize: Int = Instance.roundTimesTen(builder.romScale)

    final override fun getDefaultCount(): Int {
        // The default count is the pace tracker's running count.
        return paceTracker.eventCount
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        // Pace starts once every analyser of the first task on the current side is outside its
        // target range.
        val paceStartCondition: () -> Boolean = {
            analyserGroup.allMatch(getFirstTask().index, sideSequence.current()) { !it.isInTargetRange }
        }
        val paceResetCondition: () -> Boolean = {
            !allEnginesCompliant()
        }
        // True as soon as any analyser of the first task on the current side has reached its
        // target.
        val paceEndCondition: () -> Boolean = {
            !analyserGroup.allMatch(getFirstTask().index, sideSequence.current()) { !it.isTargetReached }
        }
        val startState = mutableListOf(
            StateMachine.State.OUT_OF_INITIAL_POSITION, StateMachine.State.AUTO_PAUSE
        )

        val endState = mutableListOf(
            StateMachine.Event.FINISHED_EVENT, StateMachine.Event.WRONG_MOVEMENT_EVENT
        )

        // REP_NO_REP uses START_RUNNING, never resets on compliance and restarts on reaching the
        // target. Other types use CORRECT_MOVEMENT_EVENT, reset when engines are non-compliant and
        // never restart.
        val isRepNoRep = exercise.info.exerciseType == ExerciseType.REP_NO_REP
        val stopEvent = if (isRepNoRep) StateMachine.Event.START_RUNNING else StateMachine.Event.CORRECT_MOVEMENT_EVENT
        val resetCondition: () -> Boolean = if (isRepNoRep) { { false } } else paceResetCondition
        val restartCondition: () -> Boolean = if (!isRepNoRep) { { false } } else paceEndCondition

        paceTracker = PaceTracker(
            instance,
            stopEvent,
            startState,
            endState,
            startCondition = paceStartCondition,
            stopCondition = resetCondition,
            endCondition = restartCondition,
            listener = null
        )
    }

    /**
     * Tuning values are read once, when an OverRomExecution is constructed. Changes made to the
     * builder afterwards do not reach executions already built.
     */
    abstract class AbstractOverRomBuilder : RomExecution.RomBuilder() {
        var romScale = 1f
        var wrongSideEnabled = true
        var wrongSideThreshold = 5f
        var useMeanPercentage = false
        var useMaxPercentage = false
        var checkOverMax = false
        var checkOverMin = false
        var requireInitialPosition = false
    }

    class OverRomBuilder : AbstractOverRomBuilder() {
        override fun create(
            instance: Instance, exercise: Exercise
        ): Execution {
            return OverRomExecution(instance, exercise, this)
        }

        companion object {
            /**
             * The base builder turns checkOverMax on and leaves every other default, including
             * romScale 1.
             */
            fun createBase(): OverRomBuilder {
                return OverRomBuilder().apply {
                    checkOverMax = true
                    requireInitialPosition = false
                }
            }

            /**
             * Same as createBase, but with romScale 3, which gives a larger ROM window.
             */
            fun createDefault(): OverRomBuilder {
                return createBase().apply {
                    romScale = 3f
                }
            }
        }
    }
}
