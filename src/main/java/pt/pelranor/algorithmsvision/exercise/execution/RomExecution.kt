/*
 * Tracks range of motion for each active task and body side through a RomAnalyserGroup, and turns
 * the per-side analyser values into readiness, repetition and summary decisions. Most queries get
 * one value per task through averageRom and then take the min, max or mean over activeTasks. Each
 * body packet first resets analyser cycles if a task is in RESET_MAIN_TASKS, then updates every
 * analyser's ROM state, and only then passes the packet to the superclass. resume, activate and
 * (when resetOnStop) onReset call resetRom, which clears repRangeValid, resets the analysers and
 * zeroes repCounter. updateRepCounter and updateWrongMovement share repCounter: the first adds to
 * it while the builder's thresholds are met, and either one can zero it.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.util.functions.ContextualFunction
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.eventmanager.AddVisualCueEvent
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import app.metrics4.Budget
import kotlin.math.abs

/**
 * Every threshold and flag is read from the RomBuilder once, during construction, so later builder
 * changes do not reach this execution.
 */
abstract class RomExecution(instance: Instance, exercise: Exercise, builder: RomBuilder) : Execution(instance, exercise, builder) {
    /**
     * Cleared by resetRom and when a task enters RESET_MAIN_TASKS; while it is false,
     * getCurrentRom and getSpeedValue return 0.
     */
    var repRangeValid = false
    /** Latched once the member is in the start position while not running (OK sets it, CONSTRAINT clears it). */
    var initialPositionReached = false
    private var activated = false
    /**
     * Built from superclass fields (bodySides, constraintAnalysers, feedbackEngines), which Kotlin
     * initialises in Execution's constructor before this initialiser runs.
     */
    val analyserGroup: RomAnalyserGroup = RomAnalyserGroup(instance, this.exercise, bodySides, constraintAnalysers, feedbackEngines)
    /**
     * True only until the first activate, which picks ExerciseStartAction over StartRunningAction.
     */
    private var firstStart = true
    private val checkFirstTarget: Boolean = builder.checkFirstTarget
    protected val allowRepeat: Boolean = builder.allowRepeat
    private val checkLastTarget: Boolean = builder.checkLastTarget
    private val checkRange: Boolean = builder.checkRange
    private val minCompliance: Float = builder.minCompliance
    private val minRomDecrease: Float = builder.minRomDecrease
    private val rangeThreshold: Float = builder.rangeThreshold
    protected val romVariationThreshold: Float = builder.romVariationThreshold
    private val resetOnStop: Boolean = builder.resetOnStop
    private val checkGiveUp: Boolean = builder.checkGiveUp
    /**
     * A minRepCount below 1, including the default 0, is raised to 1; for example minRepCount 3
     * gives Budget(3) and 0 gives Budget(1).
     */
    val repCounter: Budget = if (builder.minRepCount < 1) Budget(1) else Budget(builder.minRepCount)

    /**
     * Takes the smallest clamped last-target percentage over the side's body sides; for example
     * 120 and 80 clamp to 100 and 80, giving 80. With no body sides it returns Float.MAX_VALUE,
     * and a missing analyser for a task and side pair throws a NullPointerException.
     */
    fun getMinLastTargetPercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        var minPercentage = Float.MAX_VALUE
        for (bodySide in side.bodySides) {
            val percentage = analyserGroup.analysers.get(task.index, bodySide)!!.lastTargetRom.percentageValue
            // clamp to the 0..100 range
            val clamped = if (percentage > 100.0f) 100.0f else if (percentage < 0.0f) 0.0f else percentage
            if (clamped < minPercentage) {
                minPercentage = clamped
            }
        }
        return minPercentage
    }

    final override fun advanceDirection(reversedVar: Boolean) {
        super.advanceDirection(reversedVar)
        // Read after super.advanceDirection, so the analysers store parameters for the new
        // direction, not the old one.
        val direction = directionSequence.current()
        analyserGroup.analysers.forEachValue { it.storeParameters(direction) }
    }

    /**
     * Not ready if any task still has its range above 4 while some of its analysers are
     * unfinished, or if any of its constraint engines that lead to
     * BACK_TO_INITIAL_POSITION_AFTER_REP_FINISHED is not compliant. With no active tasks it
     * returns true at once.
     */
    override fun isReady(): Boolean {
        if (activeTasks.isEmpty()) return true
        for (task in activeTasks) {
            val motorTask = task.motorTask
            val sides = task.side
            var isStartReps = true
            // a range still above the threshold blocks the start unless every analyser has finished
            if (analyserGroup.isRangeAboveThreshold(motorTask.index, sides, 4f)) if (!analyserGroup.isAllFinished(motorTask.index, sides)) isStartReps = false
            if (isStartReps) {
                //do not allow repetitions while a constraint still waits for the return to the initial position
                val expectedEngineState = sides.bodySides.flatMap { constraintAnalysers.constraintEngines.get(motorTask.index, it).orEmpty() }
                if (!expectedEngineState.isEmpty()) {
                    for (engine in expectedEngineState) {
                        val isBackToInitialPositionState = engine.constraint.resultingState == ExerciseComplianceState.BACK_TO_INITIAL_POSITION_AFTER_REP_FINISHED
                        val currentState = engine.complianceState
                        if (isBackToInitialPositionState && !currentState.isCompliant) return false
                    }
                }
                for (bodySide in sides.bodySides) {
                    val romAnalyser = analyserGroup.analysers.get(motorTask.index, bodySide)
                    val romTask = romAnalyser!!.task as RomTask
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Does extra work only once started. A single task in RESET_MAIN_TASKS resets the cycles of
     * every active task's analysers and invalidates the rep range.
     */
    final override fun onBodyPacket(bodyPacket: BodyPacket) {
        if (started) {
            if (activeTasks.any { taskInState(ExerciseComplianceState.RESET_MAIN_TASKS, it.motorTask, it.side) }) {
                for (task in activeTasks) {
                    for (bodySide in task.side.bodySides) {
                        val analyser = analyserGroup.analysers.get(task.motorTask.index, bodySide)!!
                        analyser.resetCycle()
                    }
                }
                repRangeValid = false
            }
            // Runs on every analyser, not only those of active tasks, before super.onBodyPacket
            // handles the same packet.
            analyserGroup.analysers.forEachValue { it.updateRomState() }
        }
        super.onBodyPacket(bodyPacket)
    }

    override fun resume() {
        // resetRom runs after super.resume, so resuming always starts from cleared analysers and a
        // zero rep count.
        super.resume()
        resetRom()
    }

    override fun onReset() {
        // The builder fixes resetOnStop to true, so subclasses of RomBuilder cannot turn this off.
        if (resetOnStop) {
            resetRom()
        }
    }

    /**
     * The first activation applies ExerciseStartAction and later ones StartRunningAction. resetRom
     * runs before updateTrackedLimits, so the tracked limits start from analysers that have
     * already been reset.
     */
    override fun activate() {
        super.activate()
        if (firstStart) {
            analyserGroup.analysers.forEachValue(ExerciseStartAction)
            firstStart = false
        } else {
            analyserGroup.analysers.forEachValue(StartRunningAction)
        }
        activated = true
        resetRom()
        // Only the analysers of active tasks update their tracked limits; the others keep theirs.
        for (executionPart in activeTasks) {
            for (bodySide in executionPart.side.bodySides) {
                analyserGroup.analysers.get(executionPart.motorTask.index, bodySide)!!.updateTrackedLimits()
            }
        }
    }

    final override fun deactivate() {
        // activated is cleared before super.deactivate runs.
        activated = false
        super.deactivate()
    }

    override fun release() {
        super.release()
        // Analysers are unsubscribed after the superclass has released.
        analyserGroup.analysers.forEachValue(UnsubscribeAction)
    }

    fun canFinishRep(): Boolean {
        // Needs all of these: running, some task whose maximum first-target percentage stayed
        // below 100, a last-target drop greater than 15, and at least one task with ready history.
        // Each task must then pass both distance checks below.
        if (running && minOfTasks(RomExecution::getMaxOfFirstTargetPercentage) < 100.0f && hasLastTargetDrop() && hasAnyValidTask()) {
            for (task in activeTasks) {
                val motorTask = task.motorTask
                val side = task.side
                val largestRom = analyserGroup.getLargestRom(motorTask.index, side)
                var currentRom = getRom(motorTask, side)
                // For example, a largest ROM of 90 and a current ROM of 88 differ by 2, which is
                // not more than tolerance 4, so the rep cannot finish.
                if (!(abs(largestRom - currentRom) > tolerance)) {
                    return false
                }
                currentRom = getRom(task.motorTask, side)
                var period = 0f
                // If every side has returned past its target, the current ROM is compared with the
                // averaged smallest-ROM maximum, and otherwise with the averaged smallest-ROM
                // minimum; it must differ by more than 4.
                if (side.bodySides.all { analyserGroup.analysers.get(motorTask.index, it)!!.isReturnedPastTarget }) {
                    period = analyserGroup.averageRom(motorTask.index, side, false, SmallestRomMaxGetter)
                } else {
                    period = analyserGroup.averageRom(motorTask.index, side, false, SmallestRomMinGetter)
                }
                if (!(abs(currentRom - period) > tolerance)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun getFirstTargetPercentage(taskCode: MotorTask<*>, executionSide: ExecutionSide): Float {
        // Every getter of this kind reduces one analyser value over the side's body sides through
        // averageRom. The percentage getters pass true, while the ROM, decrease, variation and
        // unbounded getters pass false.
        return analyserGroup.averageRom(taskCode.index, executionSide, true, FirstTargetPercentageGetter)
    }

    fun getLastTargetPercentage(taskCode: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(taskCode.index, side, true, LastTargetPercentageGetter)
    }

    fun getInitialFirstTargetPercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, true, InitialFirstTargetPercentageGetter)
    }

    fun getMaxOfFirstTargetPercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, true, MaxOfFirstTargetPercentageGetter)
    }

    fun getMaxOfLastTargetPercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, true, MaxOfLastTargetPercentageGetter)
    }

    fun getRangePercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, true, RangePercentageGetter)
    }

    fun getRomDecrease(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, false, RomDecreaseGetter)
    }

    fun getRomVariation(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, false, RangeRomGetter)
    }

    fun getUnboundedLastTargetPercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, false, UnboundedLastTargetPercentageGetter)
    }

    fun getUnboundedMaxOfLastTargetPercentage(task: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(task.index, side, false, UnboundedMaxOfLastTargetPercentageGetter)
    }

    open val lastTargetPercentageForSummary: Float
        get() = minOfTasks(RomExecution::getLastTargetPercentage)

    /**
     * With no active tasks it returns Float.MIN_VALUE, the smallest positive Float, rather than
     * the negative starting value.
     */
    fun maxOfTasks(fn: ContextualFunction<RomExecution, MotorTask<*>, ExecutionSide, Float>): Float {
        var result = -Float.MAX_VALUE
        var anyTask = false
        for (task in activeTasks) {
            anyTask = true
            val value = fn[this, task.motorTask, task.side]
            if (value > result) result = value
        }
        return if (anyTask) result else Float.MIN_VALUE
    }

    /**
     * Arithmetic mean over active tasks, for example 80 and 100 give 90; with no tasks the
     * division is skipped and the result is 0.
     */
    fun meanOfTasks(fn: ContextualFunction<RomExecution, MotorTask<*>, ExecutionSide, Float>): Float {
        var result = 0.0f
        var countResults = 0.0f
        for (task in activeTasks) {
            val value = fn[this, task.motorTask, task.side]
            result += value
            countResults++
        }
        if (countResults > 0.0f) result /= countResults
        return result
    }

    /**
     * Returns Float.MAX_VALUE with no active tasks, so a test such as "minOfTasks(...) < 100" is
     * false when nothing is active.
     */
    fun minOfTasks(fn: ContextualFunction<RomExecution, MotorTask<*>, ExecutionSide, Float>): Float {
        var result = Float.MAX_VALUE
        for (task in activeTasks) {
            val value = fn[this, task.motorTask, task.side]
            if (value < result) result = value
        }
        return result
    }

    /**
     * Uses only the first task and the largest ROM of the given side, and returns 0 until
     * repRangeValid is set.
     */
    fun getCurrentRom(side: ExecutionSide): Float {
        if (!repRangeValid) {
            return 0.0f
        }
        val task = getFirstTask()
        return analyserGroup.getLargestRom(task.index, side)
    }

    fun getRom(taskCode: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(taskCode.index, side, false, RomGetter)
    }

    /**
     * Returns true at the first analyser whose RomTask allows absolute mode; null entries are
     * skipped and analyser order decides nothing else.
     */
    override fun allowsUnqualifiedStart(): Boolean {
        var isAnyAbsoluteTask = false
        for (romAnalyser in analyserGroup.analysers.map.values.filterNotNull()) {
            val romTask = romAnalyser.task as RomTask
            isAnyAbsoluteTask = romTask.allowsAbsolute
            if (isAnyAbsoluteTask) return true
        }
        return false
    }

    fun getRomWithCorrectedSign(taskCode: MotorTask<*>, side: ExecutionSide): Float {
        return analyserGroup.averageRom(taskCode.index, side, false, RomWithCorrectedSignGetter)
    }

    /**
     * Compares the lowest best last-target percentage with the lowest current one; for example 90
     * minus 70 is 20, which exceeds 15, so it returns true.
     */
    open fun hasLastTargetDrop(): Boolean {
        return minOfTasks(RomExecution::getMaxOfLastTargetPercentage) - minOfTasks(RomExecution::getLastTargetPercentage) > missedWarn
    }

    /**
     * Without considerLastTarget every active task must match (true when there are none). With it,
     * one matching task is enough (false when there are none).
     */
    fun isAboveFirstTarget(considerLastTarget: Boolean): Boolean {
        val analyserGroup = analyserGroup
        if (!considerLastTarget) {
            val tasks = activeTasks
            if (tasks.isEmpty()) {
                return true
            } else {
                for (task in tasks) {
                    val index = task.motorTask.index
                    val side = task.side
                    if (!analyserGroup.allMatch(index, side, AboveFirstTargetRomCheck)) {
                        return false
                    }
                }
                return true
            }
        } else {
            val tasks = activeTasks
            if (tasks.isEmpty()) {
                return false
            } else {
                for (task in tasks) {
                    val index = task.motorTask.index
                    val side = task.side
                    if (analyserGroup.allMatch(index, side, AboveFirstTargetRomCheck)) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * True when some task has all its analysers finished and at least one of its body sides has
     * returned past target.
     */
    fun hasPendingRomCorrection(): Boolean {
        for (executionPart in activeTasks) {
            val side = executionPart.side
            val motorTask = executionPart.motorTask
            if (analyserGroup.isAllFinished(motorTask.index, side)) {
                for (bodySide in side.bodySides) {
                    if (analyserGroup.analysers.get(executionPart.motorTask.index, bodySide)!!.isReturnedPastTarget) {
                        return true
                    }
                }
            }
        }
        return false //no side of no task is detected as wrong movement
    }

    fun hasAnyValidTask(): Boolean {
        for (taskAndSide in activeTasks) {
            if (checkTaskAndSide(taskAndSide.motorTask, taskAndSide.side)) {
                return true
            }
        }
        return false
    }

    /**
     * Requires ready history on every body side; a side with no body sides passes at once.
     */
    fun checkTaskAndSide(task: MotorTask<*>, side: ExecutionSide): Boolean {
        val index = task.index
        for (bodySide in side.bodySides) {
            val romAnalyser = analyserGroup.analysers.get(index, bodySide)!!
            if (!romAnalyser.isHistoryReady) {
                return false
            }
        }
        return true
    }

    /**
     * A true value marks a constraint wrong movement. A false value clears it only if the previous
     * state was a constraint wrong movement, announcing the last message and clearing
     * repetitionDone.
     */
    fun updateWrongMovement(value: Boolean) {
        val previousState = wrongMovement
        if (value) {
            wrongMovement = Execution.WrongMovementState.WRONG_MOVEMENT_CONSTRAINT
            val feedbackMessage = buildConstraintCode()
            // Feedback is sent once per distinct violation. The same violation repeated on later
            // calls sends nothing until lastViolation changes.
            if (currentViolation != lastViolation) {
                // currentViolation is dereferenced here, so it must be non-null whenever it
                // differs from lastViolation.
                repetitionDone = currentViolation!!.constraint.isOneShot
                lastMessage = feedbackMessage
                stateMachineExecution!!.onFeedback(feedbackMessage)
                val violation = currentViolation
                // Only a GUIDE_EXECUTION_FOLLOWING_A_WM violation posts a visual cue, carrying the
                // engine found for the violated constraint on each body side that has one.
                if (violation != null && violation.visualCueType == VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM) {
                    val targetConstraint = violation.constraint
                    val engines = LinkedHashMap<BodySide, ConstraintEngine<*, *>>()
                    for (bodySide in constraintAnalysers.constraintEngines.secondKeys()) {
                        val engine = constraintAnalysers.findEngineForConstraint(bodySide, targetConstraint)?.get(bodySide)
                        if (engine != null) {
                            engines[bodySide] = engine
                        }
                    }
                    instance.eventBus.post(
                        AddVisualCueEvent(
                            feedbackMessage,
                            engines,
                            VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM
                        )
                    )
                }
                lastViolation = currentViolation
            }
        } else if (previousState == Execution.WrongMovementState.WRONG_MOVEMENT_CONSTRAINT) {
            wrongMovement = Execution.WrongMovementState.NO_WRONG_MOVEMENT
            stateMachineExecution!!.onAnnounce(lastMessage)
            repetitionDone = false
        }

        //otherwise, restart the repetition count
        if (repetitionDone) {
            // repetitionDone keeps its value until a false call or a new violation changes it, so
            // while a one-shot violation persists, every call zeroes the counter.
            repCounter.count = 0
        }
    }

    /**
     * Shared by resume, onReset and activate.
     */
    fun resetRom() {
        repRangeValid = false
        analyserGroup.analysers.forEachValue(ResetAction)
        repCounter.count = 0
    }

    // adds the increment to the repetition counter while the movement qualifies, otherwise resets it
    fun updateRepCounter(increment: Int) {
        var countRepetition = true
        // Checked only when checkGiveUp is set: a task counts as given up if GIVE_UP is among its
        // task's states and it is in that state now. Giving up skips every check below and lets
        // the increment count.
        val givenUp = checkGiveUp && activeTasks.any { task ->
            val state = ExerciseComplianceState.GIVE_UP
            val complianceStates = constraintAnalysers.statesByTask
            val index = task.motorTask.index
            complianceStates.containsKey(index) && complianceStates[index]!!.contains(state) &&
                taskInState(state, task.motorTask, task.side)
        }
        if (!givenUp) {
            // Every task must have reached 100 on its maximum first-target percentage. When
            // checkFirstTarget is false, the current first-target percentage must also have
            // dropped below 100.
            if (!(minOfTasks(RomExecution::getMaxOfFirstTargetPercentage) < 100.0f) &&
                (checkFirstTarget || !(minOfTasks(RomExecution::getFirstTargetPercentage) >= 100.0f))
            ) {
                // With checkRange, the lowest initial first-target percentage must be at least 100
                // minus romVariationThreshold, which is 80 with the default 20; below that, this
                // block is skipped and the increment still counts.
                if (!checkRange || !(minOfTasks(RomExecution::getInitialFirstTargetPercentage) < 100 - romVariationThreshold)) {
                    val minCompliance = minCompliance
                    // With minCompliance at 0 or more, at least one task must both have ready
                    // history and a range above minCompliance, or the repetition is not counted.
                    if (minCompliance >= 0.0f && activeTasks.none { task ->
                            checkTaskAndSide(task.motorTask, task.side) &&
                                analyserGroup.isRangeAboveThreshold(task.motorTask.index, task.side, minCompliance)
                        }
                    ) {
                        countRepetition = false
                    } else if (allowRepeat && !(100.0f - minOfTasks(RomExecution::getRangePercentage) >
                                (if (minOfTasks(RomExecution::getRomVariation) > 30.0f) rangeThreshold else 40.0f) &&
                                maxOfTasks(RomExecution::getRomDecrease) > minRomDecrease) ||
                        checkLastTarget && !(minOfTasks(RomExecution::getMaxOfLastTargetPercentage) -
                                minOfTasks(RomExecution::getLastTargetPercentage) > rangeThreshold)
                    ) {
                        // With allowRepeat, the range shortfall (100 minus the lowest range
                        // percentage) must exceed rangeThreshold when variation is above 30, or 40
                        // otherwise, and the ROM decrease must exceed minRomDecrease. For example
                        // a range percentage of 70, a variation of 35 and a decrease of 6 pass,
                        // because 30 > 20 and 6 > 5. With checkLastTarget, the last-target drop
                        // must also exceed rangeThreshold.
                        countRepetition = false
                    }
                }
            } else {
                countRepetition = false
            }
        }
        if (countRepetition) {
            repCounter.count += increment
            return
        }
        // Any failed check zeroes the counter instead of just skipping the increment.
        repCounter.count = 0
    }

    fun getSpeedValue(): Float {
        return getCurrentRom(sideSequence.current())
    }

    /**
     * A ROM of exactly 0 is reported as null. A single-sided body gives only romStart. A current
     * side with one body side gives romStart from that side and romEnd from the opposite side, and
     * otherwise RIGHT gives romStart and LEFT gives romEnd.
     */
    final override fun buildSummary(): ExecutionSummary.SummaryBuilder {
        val summary = super.buildSummary()
        if (bodySides.size == 1) {
            //if there is only one side, match it to left or right side
            val romStart = getRom(getFirstTask(), sideSequence.current())
            summary.romStart = if (romStart == 0.0f) null else romStart
        } else if (sideSequence.current().bodySides.size == 1) {
            val romStart = getRom(getFirstTask(), sideSequence.current())
            summary.romStart = if (romStart == 0.0f) null else romStart
            getRom(getFirstTask(), getOppositeSide())
            val romEnd = getRom(getFirstTask(), getOppositeSide())
            summary.romEnd = if (romEnd == 0.0f) null else romEnd
        } else {
            val romStart = getRom(getFirstTask(), ExecutionSide.RIGHT)
            summary.romStart = if (romStart == 0.0f) null else romStart
            val romEnd = getRom(getFirstTask(), ExecutionSide.LEFT)
            summary.romEnd = if (romEnd == 0.0f) null else romEnd
        }
        val percentage = lastTargetPercentageForSummary
        summary.percentage = if (percentage != 0.0f) percentage else null
        return summary
    }

    /**
     * Subclasses may override the open defaults. minRomDecrease and romVariationThreshold can only
     * be set inside the builder, and rangeThreshold and resetOnStop are fixed.
     */
    abstract class RomBuilder : Execution.Builder() {
        open val checkFirstTarget = true
        open val allowRepeat = false
        open val checkLastTarget = true
        open val checkRange = true
        var minRomDecrease = 5f
            private set
        val rangeThreshold = 20f
        var romVariationThreshold = 20f
            private set
        open val minCompliance = 0.0f
        open val minRepCount = 0
        val resetOnStop = true
        open val checkGiveUp = false
    }

    companion object {
        /**
         * tolerance is the distance that canFinishRep requires between ROM values, and missedWarn
         * is the last-target drop that hasLastTargetDrop needs to exceed.
         */
        const val tolerance = 4.0f
        private const val missedWarn = 15f
    }
}
