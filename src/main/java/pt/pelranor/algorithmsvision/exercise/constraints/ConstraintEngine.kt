/*
 * Tracks, for one body side, whether a performer keeps to one constraint while a state machine
 * runs. It turns per-step ROM values into a debounced compliance state, a current movement task
 * code and per-state time counters. The init block subscribes to state machine updates and starts
 * ROM providers for every task the constraint lists. After that, update(time) runs each step: it
 * widens the observed ROM ranges, calls the onStep hook, gates evaluation through canEvaluate and
 * takes the raw state from the subclass's computeComplianceState. The DebounceCounter timer is
 * shared by update and reset, and dispose releases the providers and the state receiver that init
 * set up.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import app.metrics4.Budget
import app.metrics4.DebounceCounter
import app.metrics4.ReadOnlyEnumMap
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineStateUpdate
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ComplianceState
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask.VisualCueTaskType
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.GenericTaskCode
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.utils.Utils

abstract class ConstraintEngine<C : Constraint<T>, T : GenericTaskCode<*>> constructor(
    instance: Instance, @JvmField val constraint: C,
    @JvmField val bodySide: BodySide
) :
    Contextualized(instance) {
    /**
     * Uses ConstraintEngine's own simple name rather than the subclass's, so every engine logs
     * under the same tag.
     */
    @JvmField
    val logTag: String = ConstraintEngine::class.java.simpleName
    @JvmField
    val providerMap: ConstraintProviderMap = ConstraintProviderMap(instance, bodySide, constraint.sustained)
    /**
     * Time spent in each state machine state, filled lazily by update while the compliance state
     * is outside the initial position and zeroed otherwise.
     */
    @JvmField
    val stateTimers: ReadOnlyEnumMap<StateMachine.State> = ReadOnlyEnumMap(0)
    @JvmField
    val visualCueTaskType: VisualCueTaskType
    /**
     * Starts as constraint.taskCode. Update replaces it with a satisfied task's direction code, or
     * restores the default when no such task is found.
     */
    @JvmField
    var currentTaskCode: GenericTaskCode<*>?
    @JvmField
    var complianceState: ComplianceState = ComplianceState.INITIAL_POSITION_COMPLIANT
    @JvmField
    var executionDirection: ExecutionDirection = ExecutionDirection.NONE
    @JvmField
    var currentState: StateMachine.State = StateMachine.State.IDLE
    @JvmField
    var suspended: Boolean = false
    /**
     * Set by update the first time compliance changes to a compliant state under
     * evaluate-only-once timing. After that, canEvaluate refuses evaluation until reset clears the
     * flag.
     */
    @JvmField
    var evaluatedOnce: Boolean = false
    /**
     * Latched to true by the state receiver on the first IN_INITIAL_POSITION state and never
     * cleared in this class. Under isActiveInitExercise timing, it stops evaluation from then on.
     */
    @JvmField
    var reachedInitialPosition: Boolean = false
    /**
     * Lead and lag times are given in seconds and truncated to milliseconds, so a leadTime of 0.5
     * becomes 500. Update compares the accumulated compliant and non-compliant times against these
     * values.
     */
    @JvmField
    val timer: DebounceCounter<Boolean> = DebounceCounter(
        (constraint.leadTime * 1000).toInt(),
        (constraint.lagTime * 1000).toInt(),
        null,
        false
    )

    @JvmField
    val stateReceiver: EventReceiver<*>

    init {
        // A constraint with no visual cue task gets NONE.
        visualCueTaskType = constraint.visualCueTask?.type ?: VisualCueTaskType.NONE
        this.currentTaskCode = constraint.taskCode

        // state machine state changed event receiver
        this.stateReceiver = object : EventReceiver<StateMachineStateUpdate>(instance, StateMachineStateUpdate::class) {
            override fun onEvent(event: StateMachineStateUpdate) {
                // The state is stored before onStateChanged runs, so subclass hooks see the new
                // state.
                currentState = event.state
                if ((currentState == StateMachine.State.IN_INITIAL_POSITION && !reachedInitialPosition)) {
                    reachedInitialPosition = true
                }

                onStateChanged()
            }
        }
        // Activated here and deactivated in dispose; the two calls must stay paired.
        this.stateReceiver.activate()

        // start existing ROM providers
        for (task in constraint.tasks) {
            // Each task whose ROM value canEvaluate, update or exerciseComplianceState later reads
            // passes through updateRomProvider here first, including the evaluation timing's
            // controlling task.
            providerMap.updateRomProvider(task)
        }
        for (task in constraint.controllingTasks) {
            providerMap.updateRomProvider(task)
        }
        for (task in constraint.feedbackTasks) {
            providerMap.updateRomProvider(task)
        }
        val timing = constraint.evaluationTiming
        if (timing.getControllingTask() != null) {
            providerMap.updateRomProvider(timing.getControllingTask()!!)
        }
    }

    open fun onStep() {
    }

    val visualCueParameters: VisualCueParameters?
        get() {
            // Only the first key from the visual cue provider map's iterator is used. The result
            // is null when the map is empty or that provider is null. A null threshold becomes 0,
            // and a threshold of 2.7 truncates to 2.
            val providers =
                providerMap.visualCueProviders
            if (!providers.isEmpty()) {
                val taskCode: VisualCueEstimatorTask = providers.keys.iterator().next()
                val provider = providers[taskCode]

                if (provider != null) {
                    return VisualCueParameters(
                        provider.cue,
                        taskCode.type,
                        taskCode.enabled,
                        taskCode.threshold?.toInt() ?: 0,
                        taskCode.repetitions,
                        taskCode.reversed,
                        taskCode.task.code
                    )
                }
            }
            return null
        }

    /**
     * @return Whether this step should be evaluated in terms of constraint compliance
     */
    open fun canEvaluate(): Boolean {
        if (this.suspended) {
            return false
        }

        // do not evaluate if the evaluateOnce flag is active and was already evaluated once in the exercise,
        // or if the constraint is only active until the initial position is reached and it was already reached
        val timing = constraint.evaluationTiming
        val tasks: Set<ConstraintControllingTask> = constraint.tasks

        if ((timing.evaluateOnlyOnce() && this.evaluatedOnce) || (timing.isActiveInitExercise() && this.reachedInitialPosition)) {
            return false
        }

        // do not evaluate if any state machine configured ROM is not compliant
        if (!providerMap.isAllRomsCompliant) {
            return false
        }

        // do not evaluate if the current state is not an allowed one
        val allowedStates = constraint.allowedStates
        if (!allowedStates.contains(this.currentState)) {
            return false
        }

        // Every STRICT task must be satisfied, and if any AT_LEAST_ONE task exists, at least one
        // of them must be satisfied. For example, {STRICT satisfied, AT_LEAST_ONE failing,
        // AT_LEAST_ONE satisfied} passes, while {AT_LEAST_ONE failing} alone is rejected. An empty
        // task set skips this check.
        if (!tasks.isEmpty()) {
            var hasTaskSatisfied = false
            var hasStrictnessCondition = false
            for (task in tasks) {
                if (task.strictness === ConstraintControllingTask.Strictness.AT_LEAST_ONE) {
                    hasStrictnessCondition = true
                }
                val value: Float =
                    providerMap.getRomValue(task)

                val satisfied = task.isSatisfied(value)

                if (task.strictness === ConstraintControllingTask.Strictness.AT_LEAST_ONE && satisfied) {
                    hasTaskSatisfied = true
                }
                // A failing STRICT task returns at once, before the remaining tasks are read.
                if (!satisfied && task.strictness === ConstraintControllingTask.Strictness.STRICT) {
                    return false
                }
            }

            if (hasStrictnessCondition && !hasTaskSatisfied) {
                return false
            }
        }

        val constraintDirection = constraint.direction
        // do not evaluate if direction constrains are set and the current movement direction is not good
        return constraintDirection === ExecutionDirection.NONE
                || executionDirection === constraintDirection
    }

    /**
     * The time argument is the elapsed milliseconds for this step; it is added to the debounce
     * counters and the state timers.
     */
    fun update(time: Int) {
        // update ROM ranges
        val romRanges =
            providerMap.romRanges
        // Widens each task's observed range: a current ROM of 95 against a range of [10, 90]
        // raises max to 95. Every range key needs a matching ROM provider, or the !! throws.
        for (task in romRanges.keys) {
            val range = romRanges[task]!!
            val provider =
                providerMap.romProviders[task]!!
            val rom = provider.currentRom
            if (rom > range.max) {
                range.max = rom.toDouble()
            }
            if (rom < range.min) {
                range.min = rom.toDouble()
            }
        }

        // execute specific step behavior (e.g. get analyser information)
        onStep()

        // get constraint compliance state
        val state: ComplianceState
        // When evaluation is gated off, the raw state is forced to INITIAL_POSITION_COMPLIANT, so
        // the debounce below keeps accumulating compliant time.
        if (canEvaluate()) {
            state = this.computeComplianceState()
            // Only non-compliant states that are missing from the constraint's complianceStates
            // are logged.
            if (!state.isCompliant && !constraint.complianceStates
                    .contains(state)
            ) {
                Utils.logDebug(
                    instance.config,
                    logTag
                ) {
                    "[" + providerMap.side + "] state: " + state
                }
            }
        } else {
            // This resets complianceState only when the current state machine state is outside the
            // allowed states.
            resetCompliance()
            state = ComplianceState.INITIAL_POSITION_COMPLIANT
        }

        // feedback debounce filter
        var stateChange: ComplianceState? = null
        // The compliant decision needs leadTimeMs of uninterrupted compliant time, and the
        // non-compliant decision needs lagTimeMs of non-compliant time; each counter is cleared by
        // the opposite state. With a lead of 500 and 100 ms steps, five compliant steps are
        // needed. If there is no decision yet and decideOnFirstUpdate is set, the first update
        // decides at once, since && binds tighter than ||.
        when (state) {
            ComplianceState.INITIAL_POSITION_COMPLIANT -> {
                // if the last time applies, notify compliant right away
                timer.nonCompliantTime = 0
                timer.compliantTime += time
                if (timer.compliantTime >= timer.leadTimeMs || timer.decision == null && timer.decideOnFirstUpdate
                ) {
                    timer.decision = true
                }
                // Once the decision is compliant, a failing feedback task turns the result into
                // EVALUATE_BACK_TO_COMPLIANCE, and the scan stops at the first failure.
                if (timer.decision == true) {
                    // start feedback error only if one of non-controlling feedback
                    // tasks is NOT compliant
                    var nonCompliantTask = false
                    for (task in constraint.feedbackTasks) {
                        val value: Float =
                            providerMap.getRomValue(task)

                        if (!task.isSatisfied(value)) {
                            nonCompliantTask = true
                            break
                        }
                    }
                    stateChange =
                        if (nonCompliantTask) ComplianceState.EVALUATE_BACK_TO_COMPLIANCE else state
                }
            }

            ComplianceState.ABOVE, ComplianceState.BELOW -> {
                timer.compliantTime = 0
                timer.nonCompliantTime += time
                if (timer.nonCompliantTime >= timer.lagTimeMs
                    || timer.decision == null && timer.decideOnFirstUpdate
                ) {
                    timer.decision = false
                }
                if (timer.decision == false) {
                    stateChange = state
                }
            }

            // COMPLIANT_ABOVE and COMPLIANT_BELOW pass through without debounce. Any other state
            // leaves stateChange null, so complianceState keeps its previous value.
            ComplianceState.COMPLIANT_ABOVE, ComplianceState.COMPLIANT_BELOW -> stateChange =
                state

            else -> {}
        }
        // Assignment happens only on a real change, and evaluatedOnce latches only when that
        // change is to a compliant state.
        if (stateChange != null && complianceState !== stateChange) {
            if (constraint.evaluationTiming
                    .evaluateOnlyOnce() && !evaluatedOnce && stateChange.isCompliant
            ) {
                evaluatedOnce = true
            }
            complianceState = stateChange
        }


        // get current movement TaskCode
        if (canEvaluate()) {
            // canEvaluate runs a second time here and can differ from the first call, for example
            // when evaluatedOnce was latched just above. Feedback tasks are scanned while
            // returning to compliance, controlling tasks otherwise, and the first satisfied task
            // with a direction code wins.
            val tasks: List<ConstraintControllingTask> =
                if (complianceState === ComplianceState.EVALUATE_BACK_TO_COMPLIANCE)
                    constraint.feedbackTasks
                else
                    constraint.controllingTasks

            var satisfiedDirectionCode: TaskCode? = null

            for (feedbackTask in tasks) {
                val value: Float =
                    providerMap.getRomValue(feedbackTask)
                val satisfied = feedbackTask.isSatisfied(value)
                val directionCode: TaskCode? = feedbackTask.directionTaskCode

                if (satisfied && directionCode != null) {
                    satisfiedDirectionCode = directionCode
                    break
                }
            }

            if (satisfiedDirectionCode != null) {
                currentTaskCode = satisfiedDirectionCode
            } else {
                // feedbackOnly only adds a debug log; the default code is restored either way.
                if (constraint.feedbackOnly) {
                    Utils.logDebug(
                        instance.config,
                        logTag
                    ) {
                        "move to compliance state after being non-compliant"
                    }
                }

                currentTaskCode = constraint.taskCode
            }
        }


        // update state machine state timer
        if (!complianceState.isInitialPosition) {
            // Time accumulates under the current state machine state, and a budget built with
            // Int.MAX_VALUE is created the first time that state is seen. An initial-position
            // compliance state zeroes every budget but keeps them in the map.
            var stateTimer: Budget? = stateTimers.get(this.currentState)
            if (stateTimer == null) {
                stateTimer = Budget(Int.MAX_VALUE)
                stateTimers[this.currentState] = stateTimer
            }
            stateTimer.count = (stateTimer.count + time)
        } else {
            for (stateTimer in stateTimers.values) {
                stateTimer.count = (0)
            }
        }
    }

    val exerciseComplianceState: ExerciseComplianceState
        get() {
            // Returns COMPLIANT when the timing is not active during execution or the timing's
            // controlling task is satisfied. Otherwise the debounced complianceState decides, and
            // non-compliance maps to the constraint's resultingState.
            if (!this.constraint.evaluationTiming.isActiveDuringExecution()) {
                return ExerciseComplianceState.COMPLIANT
            } else {
                val task: ConstraintControllingTask? =
                    this.constraint.evaluationTiming.getControllingTask()
                if (task != null && task.isSatisfied(this.providerMap.getRomValue(task))) {
                    return ExerciseComplianceState.COMPLIANT
                }
            }
            if (this.complianceState.isCompliant) {
                return ExerciseComplianceState.COMPLIANT
            } else {
                return this.constraint.resultingState
            }
        }

    open fun resetCompliance() {
        // Inside the allowed states the last debounced state is kept, and update's forced
        // compliant input then drives the timer back.
        if (!constraint.allowedStates.contains(currentState)) {
            complianceState = ComplianceState.INITIAL_POSITION_COMPLIANT
        }
    }

    /**
     * Computes the constraint compliance state
     *
     * @return the performer compliance state
     */
    abstract fun computeComplianceState(): ComplianceState

    open fun onStateChanged() {
    }

    fun addAnalysers(analysers: Map<MotorTask<*>, RomAnalyser>) {
        // Re-keys each analyser by its task's taskCode cast to TaskCode; a taskCode of any other
        // type throws ClassCastException.
        for (task in analysers.keys) {
            val range = analysers[task]
            val taskCode = task.task.taskCode as TaskCode
            providerMap.romAnalysers[taskCode] = range!!
        }
    }

    open fun reset() {
        // When the timing is not active in the initial position, every ROM provider is asked to
        // capture a new reference, and compliance and the debounce timer restart from the timer's
        // initial decision. evaluatedOnce and suspended are cleared in every case.
        if (!constraint.evaluationTiming.isActiveInInitialPosition()) {
            for (key in providerMap.romProviders.keys) {
                val provider =
                    providerMap.romProviders[key]!!
                provider.requestReferenceCapture()
            }
            complianceState = ComplianceState.INITIAL_POSITION_COMPLIANT
            timer.decision = timer.initialDecision
            timer.compliantTime = 0
            timer.nonCompliantTime = 0
        }
        evaluatedOnce = false
        suspended = false
    }

    override fun toString(): String {
        return "$constraint, compliance state: $complianceState"
    }

    open fun dispose() {
        // Unregisters every ROM provider and every non-null visual cue provider, then deactivates
        // the receiver that init activated.
        for (provider in providerMap.romProviders.values) {
            provider.unregister()
        }
        for (provider in providerMap.visualCueProviders.values) {
            provider?.unregister()
        }
        stateReceiver.deactivate()
    }
}
