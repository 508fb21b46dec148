/*
 * Defines an abstract exercise constraint that is built through a fluent builder, along with the
 * enums and small types it relies on. A concrete ConstraintBuilder subclass collects settings
 * through chained setters that return self(). Its build() runs validateDeclaration and
 * validateEvaluationTiming before buildConstraint creates the Constraint. The Constraint's init
 * copies the builder's values and rejects conflicting message-direction options. Constraints sort
 * by order, type priority, mirroring, evaluation timing and then task codes. createEngine picks
 * the body side, swapping it for mirrored constraints, before the subclass's buildEngine makes the
 * engine.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import com.alnotor.math.DomainType
import geometry.Range2
import geometry.RangeSet
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.DynamicMessageGenerator
import pt.pelranor.algorithmsvision.exercise.parameters.GenericTaskCode
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.utils.Config

@Suppress("DEPRECATION")
abstract class Constraint<G: GenericTaskCode<*>>(builder: ConstraintBuilder<*,G>): Comparable<Constraint<*>> {

    val domain: Range2
    val taskCode: G
    val type: ConstraintType
    val order: Int
    val leadTime: Float
    val lagTime: Float
    val message: ConstraintMessage
    val suppressed: Boolean
    val label: String?
    val mirrored: Boolean
    val messageGenerator: DynamicMessageGenerator
    /**
     * These collections are the builder's own instances, assigned by reference in init, so
     * changing the builder after build also changes the constraint.
     */
    val complianceStates: HashSet<ComplianceState>
    val controllingTasks:ArrayList<ConstraintControllingTask>
    val feedbackTasks:ArrayList<ConstraintControllingTask>
    val tasks: HashSet<ConstraintControllingTask>
    val sustained: Boolean
    val allowedStates: Set<StateMachine.State>
    val resultingState: ExerciseComplianceState
    val isOneShot: Boolean
    val direction: ExecutionDirection
    val feedbackOnly: Boolean
    val deviceModels: ArrayList<Config.DeviceModel>
    val enabled: Boolean
    val evaluationTiming: EvaluationTiming
    val overridesEvaluation: Boolean
    val visualCueTask: VisualCueEstimatorTask?

    init {
        // Both !! accesses throw NullPointerException if setTaskCode or the type was never set on
        // the builder.
        taskCode = builder.taskCode!!
        type = builder.type!!
        // With the builder defaults the domain spans -Float.MAX_VALUE to Float.MAX_VALUE, so it
        // only narrows when setMinValue, setMaxValue or setSymmetricRange was called.
        domain = Range2(builder.minValue.toDouble(), builder.maxValue.toDouble())
        order =  builder.order
        leadTime = builder.leadTime
        lagTime = builder.lagTime
        with(builder.messageBuilder) {
            // Inside this with block, direction is the message builder's fixed
            // ConstraintDirection, not the constraint's ExecutionDirection. A fixed non-NONE
            // direction cannot be combined with a direction computed on the code.
            // setConstraintDirection clears the flag, so calling setDirectionDetermined afterwards
            // is what triggers this error.
            if(direction != ConstraintDirection.NONE &&
                    includeConstraintDirectionOnCode){
                throw IllegalArgumentException("You have to either choose between fixing the " +
                        " constraint direction to: ${direction} or having the constraint direction " +
                        "determined dynamically.")
            }
            // Switching direction on codes only makes sense when the direction is included on the
            // code, so setSwitchDirection also needs setDirectionDetermined.
            if(!includeConstraintDirectionOnCode && switchDirectionOnCodes){
                throw IllegalArgumentException("You have to enable including constraint on code" +
                        " to use the switch direction option.")
            }
        }
        message = ConstraintMessage(builder.messageBuilder)
        suppressed = builder.suppressed
        label = builder.label
        mirrored = builder.mirrored
        messageGenerator = builder.messageGenerator
        complianceStates = builder.complianceStates
        this.tasks = builder.tasks
        controllingTasks = builder.controllingTasks
        feedbackTasks = builder.feedbackTasks
        sustained = builder.sustained
        allowedStates = builder.allowedStates
        resultingState = builder.resultingState
        this.isOneShot = builder.isOneShot
        this.direction = builder.direction
        this.feedbackOnly = builder.feedbackOnly
        deviceModels = builder.deviceModels
        enabled = builder.enabled
        overridesEvaluation = builder.overridesEvaluation
        visualCueTask = builder.visualCueTask
        // Only resulting states compatible with the initial position keep the builder's timing;
        // every other resulting state is forced to EXECUTION_ONLY, whatever timing the builder
        // requested.
        evaluationTiming = when{
            resultingState.compatibleWithInitialPosition -> builder.evaluationTiming
            else -> EvaluationTiming.EXECUTION_ONLY
        }
    }

    /**
     * Each comparison is written as other-versus-this, so larger values sort first in ascending
     * order. For example, this.order 5 against other.order 10 gives 10.compareTo(5) = 1, placing
     * this constraint after the other. Type priority works the same way.
     */
    override fun compareTo(constraint: Constraint<*>) : Int {
        val thisTimings = evaluationTiming
        val otherTimings: EvaluationTiming = constraint.evaluationTiming

        var c = constraint.order.compareTo(order)
        if (c != 0) return c

        c = constraint.type.priority.compareTo(type.priority)
        if (c != 0) return c

        // When only one of the two is mirrored, the mirrored one sorts after the non-mirrored one.
        if(constraint.mirrored != mirrored){
            return if(mirrored) 1 else -1
        }

        // Because && binds tighter than ||, this branch runs when neither timing allows leaving
        // the initial position while running, or when both timings are equal. Only then do task
        // codes decide the order.
        if(!otherTimings.allowsOutOfInitialPositionWhileRunning() &&
                !thisTimings.allowsOutOfInitialPositionWhileRunning() ||
                otherTimings == thisTimings) {
            // taskCodes is rebuilt on every access, so each call here builds a new set.
            val othertTaskCodes: Set<GenericTaskCode<*>> = constraint.taskCodes
            // When the primary codes match and the other constraint has exactly one task code, the
            // other's single code is compared against the first code of this set, in reversed
            // order. Otherwise the primary codes are compared in ascending order.
            return if(this.taskCode.code == constraint.taskCode.code && constraint.taskCodes.size == 1 && othertTaskCodes.size == 1){
                othertTaskCodes.iterator().next().code.compareTo(taskCodes.iterator().next().code)
            }else {
                this.taskCode.code.compareTo(constraint.taskCode.code)
            }
        }else{
            //at this point in one evaluation timing allows the execution at the same time, but in the other not
            return thisTimings.compareWith(otherTimings)
        }
    }

    /**
     * A mirrored constraint is evaluated on the side opposite to the one requested, so subclasses
     * only ever see the side they should actually inspect.
     */
    fun createEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*, *> {
        return buildEngine(instance, if (mirrored) bodySide.opposite else bodySide)
    }

    abstract fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*, *>

    /**
     * Collects the non-null direction task codes of the controlling and feedback tasks, then adds
     * the main taskCode unless feedbackOnly is set. The result is a fresh set, so duplicates
     * collapse and callers may modify it.
     */
    val taskCodes: Set<GenericTaskCode<*>>
        get() {
            val result: MutableSet<GenericTaskCode<*>> = controllingTasks.mapNotNull { it.directionTaskCode }.toMutableSet()
            result.addAll(feedbackTasks.mapNotNull { it.directionTaskCode })
            if(!feedbackOnly) result.add(taskCode)
            return result
        }

    /**
     * Requires the same runtime class and compares task codes by name only. leadTime, lagTime,
     * suppressed, label, feedbackTasks, sustained and direction do not take part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as Constraint<*>

        return type == that.type && domain == that.domain &&
                order == that.order && message == that.message &&
                evaluationTiming == that.evaluationTiming &&
                mirrored == that.mirrored &&
                tasks == that.tasks && controllingTasks == that.controllingTasks &&
                allowedStates == that.allowedStates && resultingState == that.resultingState &&
                isOneShot == that.isOneShot &&
                taskCode.name == that.taskCode.name
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal constraints always produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        return listOf(type, domain, order, message, evaluationTiming, mirrored, taskCode.name)
                .hashCode()
    }


    /**
     * priority, not declaration order, is what compareTo uses. A higher priority sorts earlier, so
     * VISION (9) comes before ROM (1).
     */
    enum class ConstraintType private constructor(val priority: Int) {
        ROM(1),
        DEVIATION_CONTROL(7),
        TIME_DIFFERENTIAL_ROM(8),
        DELAYED_ROM(3),
        DIFFERENTIAL_ROM(4),
        ACC(5),
        POSITION(2),
        VISION(9),
        TIME_PERCENTAGE_ROM(6)
    }

    /**
     * In addDomainTaskFull, THIS_SIDE builds the task with createTask and OPPOSITE_SIDE with
     * createStrictTask.
     */
    enum class Side {
        THIS_SIDE, OPPOSITE_SIDE
    }

    @Suppress("DEPRECATION")
    abstract class ConstraintBuilder<C: ConstraintBuilder<C,T>,T: GenericTaskCode<*>>() {
        var type: ConstraintType? = null
        var taskCode: T? = null
        /**
         * Declared lateinit but always assigned STANDARD in init, so reading it before a setter
         * call cannot fail.
         */
        lateinit var evaluationTiming: EvaluationTiming
        @JvmField
        var label: String? = null
        @JvmField
        var suppressed = false
        var mirrored = false
        var sustained = false
        var isOneShot  = false
        var feedbackOnly = false
        var overridesEvaluation = false
        var visualCueTask: VisualCueEstimatorTask? = null
        @JvmField
        var minValue = -Float.MAX_VALUE
        @JvmField
        var maxValue = Float.MAX_VALUE
        val complianceStates: HashSet<ComplianceState> = HashSet()
        @JvmField
        var order: Int = Integer.MAX_VALUE / 2

        @JvmField
        var leadTime = DEFAULT_TOLERANCE
        @JvmField
        var lagTime = 0f

        @JvmField
        val messageBuilder = ConstraintMessage.ConstraintMessageBuilder()
        @JvmField
        val messageGenerator = DynamicMessageGenerator()

        var direction: ExecutionDirection = ExecutionDirection.NONE
        var resultingState: ExerciseComplianceState = DEFAULT_STATE

        val controllingTasks = ArrayList<ConstraintControllingTask>()
        val feedbackTasks: ArrayList<ConstraintControllingTask> = ArrayList()
        val tasks = HashSet<ConstraintControllingTask>()

        val deviceModels = ArrayList<Config.DeviceModel>()

        @JvmField
        var enabled = true

        /**
         * Every state machine state is allowed by default. The exclude and restrict methods below
         * either narrow this set or replace it.
         */
        var allowedStates: Set<StateMachine.State> = HashSet(listOf(*StateMachine.State.values()))

        init {
            evaluationTiming = EvaluationTiming.STANDARD
        }

        /**
         * Adds a constraint controlling task with [min] and [max] range and
         * defining [feedbackTask] task as task to control the direction
         */
        fun addRangeTaskWithFeedback(taskCode: RomUtils.TaskCode,
                                     min: Float, max: Float, feedbackTask: RomUtils.TaskCode): C {
            addControllingTask(taskCode, Range2(min.toDouble(), max.toDouble()), feedbackTask)
            return self()
        }

        /**
         * Marks the constraint as feedback-only, so taskCodes leaves out the main taskCode. It
         * also discards any controlling tasks added earlier and adds one NONE task over the whole
         * real domain whose direction code is the feedback task.
         */
        fun withFeedbackTask(feedbackTask: RomUtils.TaskCode): C{
            feedbackOnly = true
            controllingTasks.clear()
            return addControllingTask(RomUtils.TaskCode.NONE, DomainType.REAL_UNBOUNDED.getAllDomain(), feedbackTask)
        }

        /**
         * Declares a [taskCode] controlling task over [domain] with [feedbackTask] as its direction task.
         */
        fun addControllingTask(taskCode: RomUtils.TaskCode,
                               domain: RangeSet,
                               feedbackTask: RomUtils.TaskCode): C {
            controllingTasks.add(ConstraintControllingTask(ConstraintControllingTask.ConstraintBuilder().apply {
                task = taskCode
                evaluator = domain
                directionTaskCode = feedbackTask
            }))
            return self()
        }

        fun setOrder(order: Int): C {
            this.order = order
            return self()
        }

        fun setLeadTime(leadTime: Float): C {
            this.leadTime = leadTime
            return self()
        }

        fun setLagTime(lagTime: Float): C {
            this.lagTime = lagTime
            return self()
        }

        fun setMirrored(): C {
            this.mirrored = true
            return self()
        }

        open fun setSymmetricRange(range: Float): C {
            setMaxValue(range)
            setMinValue(-range)
            return self()
        }

        open fun setMaxValue(max: Float): C {
            maxValue = max
            return self()
        }

        open fun setMinValue(min: Float): C {
            minValue = min
            return self()
        }

        fun setSustained(): C {
            this.sustained = true
            return self()
        }

        fun setDirection(direction: ExecutionDirection) : C {
            this.direction = direction
            return self()
        }

        /**
         * COMPLIANT is rejected because a constraint only ever reports non-compliance. GIVE_UP,
         * WRONG_DIRECTION and WRONG_SIDE take effect with zero lead time.
         */
        fun setResultingState(resultingState: ExerciseComplianceState) :
                C {
            if (resultingState == ExerciseComplianceState.COMPLIANT) {
                throw IllegalConstraintDeclarationException("Cannot set constraint resultas compliant")
            }
            if(resultingState == ExerciseComplianceState.GIVE_UP ||
                resultingState == ExerciseComplianceState.WRONG_DIRECTION ||
                    resultingState == ExerciseComplianceState.WRONG_SIDE){
                leadTime = 0f
            }
            this.resultingState = resultingState
            return self()
        }

        open fun setEvaluationTiming(evaluationTiming: EvaluationTiming): C {
            this.evaluationTiming = evaluationTiming
            return self()
        }

        abstract fun self() : C

        fun setTaskCode(taskCode: T) : C {
            this.taskCode = taskCode
            return self()
        }

        /**
         * Adds [taskCode] activating this constraint.
         */
        fun addRangeTask(
                taskCode: RomUtils.TaskCode, min: Float,
                max: Float
        ) = addStrictnessRangeTask(taskCode, min, max, ConstraintControllingTask.Strictness.STRICT)


        /**
         * Adds [taskCode] activating this constraint.
         */
        fun addStrictnessRangeTask(
                taskCode: RomUtils.TaskCode, min: Float,
                max: Float, strictness: ConstraintControllingTask.Strictness
        ): C {
            // The range is inclusive of both Float bounds converted to Double, and the task always
            // goes into tasks, not controllingTasks.
            val domain: RangeSet = Range2(min.toDouble(), max.toDouble())
            val task = ConstraintControllingTask.createTask(taskCode, domain, strictness)
            tasks.add(task)
            return self()
        }

        /**
         * Adds [taskCode] activating this constraint.
         */
        fun addDomainTask(taskCode: RomUtils.TaskCode,
                          domain: RangeSet?
        ) = addDomainTaskWithStrictness(taskCode, domain, ConstraintControllingTask.Strictness.STRICT)


        /**
         * Adds [taskCode] activating this constraint only on one side.
         */
        fun addDomainTaskOnSide(taskCode: RomUtils.TaskCode,
                                domain: RangeSet?, side: Side
        ) = addDomainTaskFull(taskCode, domain, ConstraintControllingTask.Strictness.STRICT, side)


        /**
         * Adds [taskCode] activating this constraint.
         */
        fun addDomainTaskWithStrictness(taskCode: RomUtils.TaskCode,
                                        domain: RangeSet?, strictness: ConstraintControllingTask.Strictness
        ) : C{
            return addDomainTaskFull(taskCode, domain, strictness, Side.THIS_SIDE)
        }


        /**
         * Adds [taskCode] activating this constraint.
         */
        fun addDomainTaskFull(taskCode: RomUtils.TaskCode,
                              domain: RangeSet?, strictness: ConstraintControllingTask.Strictness,
                              side: Side) : C{
            // The side only changes which factory creates the task; both results end up in the
            // same tasks set.
            val task: ConstraintControllingTask = if (side == Side.THIS_SIDE) {
                ConstraintControllingTask.createTask(taskCode, domain, strictness)
            } else {
                ConstraintControllingTask.createStrictTask(taskCode, domain, strictness)
            }
            tasks.add(task)
            return self()
        }

        fun addTimeDifferentialTask(taskCode: RomUtils.TaskCode,
                                    domain: Range2?,
                                    diffTimeSeconds: Float) : C{
            // strict is set to true on the builder, and diffTimeSeconds and strict are copied onto
            // the task again after construction.
            val builder = TimeDifferentialConstraintControllingTask.TimeDifferentialBuilder()
            builder.task = taskCode
            builder.evaluator = domain
            builder.diffTimeSeconds = diffTimeSeconds
            builder.strict = true
            val task = TimeDifferentialConstraintControllingTask(builder)
            task.diffTimeSeconds = builder.diffTimeSeconds
            task.strict = builder.strict
            tasks.add(task)
            return self()
        }

        /**
         * Returns Unit instead of C, so it cannot be used in the middle of a builder chain.
         */
        fun addTimeDifferentialTaskWith(taskCode: RomUtils.TaskCode,
                                        domain: Range2?,
                                        diffTimeSeconds: Float,
                                        strictness: ConstraintControllingTask.Strictness) {
            val builder = TimeDifferentialConstraintControllingTask.TimeDifferentialBuilder()
            builder.task = taskCode
            builder.evaluator = domain
            builder.diffTimeSeconds = diffTimeSeconds
            builder.strictness = strictness

            val task = TimeDifferentialConstraintControllingTask(builder)
            task.diffTimeSeconds = builder.diffTimeSeconds
            task.strict = builder.strict
            tasks.add(task)
        }

        fun excludeState(nonCompatibleState: StateMachine.State): C {
            // Enum constants are singletons, so the identity check !== works like an equality
            // check here.
            allowedStates = allowedStates.filter { s -> s !== nonCompatibleState }.toSet()
            return self()
        }

        /**
         * Despite the parameter name, the given states are removed from allowedStates.
         */
        fun excludeStates(vararg compatibleState: StateMachine.State): C {
            removeStates(compatibleState.toSet())
            return self()
        }

        /**
         * Removes the ready, initial-position, running and hold states from whatever allowedStates
         * currently holds.
         */
        fun excludeNonRunningStates(): C {
            removeStates(hashSetOf(
                StateMachine.State.BETWEEN_REPS_READY,
                StateMachine.State.IN_INITIAL_POSITION,
                StateMachine.State.RUNNING,
                StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT,
                StateMachine.State.HOLD
            ))
            return self()
        }

        /**
         * Replaces allowedStates with a filtered copy rather than mutating it, because the default
         * or a restricted set may be an immutable setOf.
         */
        fun removeStates(incompatibleState: Set<StateMachine.State>) {
            allowedStates = allowedStates
                    .filter { s -> s !in incompatibleState }.toSet()
        }

        /**
         * Replaces the whole allowed set with the single given state, dropping any earlier
         * exclusions or restrictions.
         */
        fun setCompatibleState(compatibleState: StateMachine.State): C {
            allowedStates = setOf(compatibleState)
            return self()
        }

        fun setOverridesEvaluation(): C {
            overridesEvaluation = true
            return self()
        }

        fun setVisualCueTask(task: VisualCueEstimatorTask): C {
            visualCueTask = task
            return self()
        }

        fun setOneShot(): C {
            this.isOneShot = true
            return self()
        }

        fun excludeHoldStates(): C {
            excludeState(StateMachine.State.CONSTRAINT_DURING_HOLD)
            excludeState(StateMachine.State.GAVE_UP_ON_HOLD)
            return self()
        }

        /**
         * Removes the running, initial-position, out-of-initial-position and hold states, leaving
         * every other currently allowed state.
         */
        fun restrictToActiveStates(): C {
            removeStates(hashSetOf(StateMachine.State.RUNNING,
                    StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT,
                    StateMachine.State.IN_INITIAL_POSITION,
                    StateMachine.State.OUT_OF_INITIAL_POSITION,
                    StateMachine.State.HOLD))
            return self()
        }

        /**
         * Overwrites allowedStates with exactly these four states, discarding earlier exclusions.
         */
        fun restrictToRunningStates(): C {
            allowedStates =  hashSetOf(StateMachine.State.RUNNING,
                StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, StateMachine.State.HOLD,
                StateMachine.State.OUT_OF_INITIAL_POSITION)
            return self()
        }

        /**
         * Same as restrictToRunningStates plus the two hold-failure states, six states in total.
         */
        fun restrictToHoldStates(): C {
            allowedStates =  hashSetOf(StateMachine.State.RUNNING,
                StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, StateMachine.State.HOLD,
                StateMachine.State.OUT_OF_INITIAL_POSITION, StateMachine.State.CONSTRAINT_DURING_HOLD,
                StateMachine.State.GAVE_UP_ON_HOLD)
            return self()
        }

        /**
         * Evaluates only between repetitions, with EXECUTION_ONLY timing and the
         * back-to-initial-position result. leadTime is zeroed here explicitly because
         * setResultingState only zeroes it for GIVE_UP, WRONG_DIRECTION and WRONG_SIDE.
         */
        fun setBackToInitialPosition(): C {
            allowedStates = setOf(StateMachine.State.BETWEEN_REPS_READY, StateMachine.State.BETWEEN_REPETITIONS_CORRECT,
                    StateMachine.State.BETWEEN_REPETITIONS_WRONG)
            setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            setResultingState(ExerciseComplianceState.BACK_TO_INITIAL_POSITION_AFTER_REP_FINISHED)
            leadTime = 0f
            return self()
        }

        fun setResetMainTasks(): C {
            setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            setResultingState(ExerciseComplianceState.RESET_MAIN_TASKS)
            leadTime = 0f
            return self()
        }

        fun setConstraintDirection(direction: ConstraintDirection): C {
            messageBuilder.direction = direction
            messageBuilder.includeConstraintDirectionOnCode = false
            return self()
        }

        fun setDirectionDetermined(): C {
            messageBuilder.includeConstraintDirectionOnCode = true
            return self()
        }

        fun setSwitchDirection(): C {
            messageBuilder.switchDirectionOnCodes = true
            return self()
        }

        fun setIncludeOnCode(): C {
            messageBuilder.includeSideOnErrorCode = true
            return self()
        }

        /**
         * A null message becomes an empty code suffix.
         */
        fun setMessage(message: String?): C {
            messageBuilder.codeSuffix = message ?: ""
            return self()
        }

        /**
         * With INITIAL_ONLY timing the resulting state must still be DEFAULT_STATE (WRONG), so any
         * setResultingState call combined with INITIAL_ONLY fails here.
         */
        open fun validateEvaluationTiming() {
            if (this.evaluationTiming == EvaluationTiming.INITIAL_ONLY) {
                if (resultingState != DEFAULT_STATE) {
                    throw IllegalConstraintDeclarationException("Cannot set constraint result different than wrong when evaluation timing is ${EvaluationTiming.INITIAL_ONLY}" +
                            " as it is in the constraint defined with taskcode $taskCode")
                }
            }
        }

        abstract fun validateDeclaration()

        /**
         * Both validations run before buildConstraint, so an invalid declaration throws before any
         * Constraint is created.
         */
        open fun build(): Constraint<*>{
            validateDeclaration()
            validateEvaluationTiming()
            return buildConstraint()
        }

        abstract fun buildConstraint(): Constraint<*>
    }

    class IllegalConstraintDeclarationException(message: String) : RuntimeException(message)

    /**
     * A LinkedHashSet keeps insertion order and drops constraints that are equal by equals and
     * hashCode.
     */
    class ConstraintSet {
        @JvmField
        val constraints: MutableSet<Constraint<*>> = LinkedHashSet()
        fun addAll(set: ConstraintSet) {
            val c = set.constraints
            constraints.addAll(c)
        }

        fun add(constraint: Constraint<*>) {
            constraints.add(constraint)
        }

        fun addAll(constraints: Array<out Constraint<*>>) {
            this.constraints.addAll(constraints)
        }

        val size: Int
            get() = constraints.size
    }

    enum class ConstraintDirection {
        POSITIVE, NEGATIVE, NONE
    }

    /**
     * Compliant states carry the same suffix as their non-compliant counterparts, for example
     * COMPLIANT_ABOVE and ABOVE both use "_p".
     */
    enum class ComplianceState(val directionSuffix:String, val isCompliant: Boolean,
                                   val isInitialPosition: Boolean) {
        INITIAL_POSITION_COMPLIANT("", true, true),
        COMPLIANT_ABOVE("_p", true, false),
        COMPLIANT_BELOW("_n", true, false),
        ABOVE("_p", false, false),
        BELOW("_n", false, false),
        EVALUATE_BACK_TO_COMPLIANCE("", false, false);

        /**
         * "_p" maps to "_n", and every other suffix maps to "_p". So "_n" gives "_p", and the
         * empty suffix of INITIAL_POSITION_COMPLIANT also gives "_p".
         */
        val directionOppositeSuffix: String
            get() = if (directionSuffix == ComplianceState.ABOVE.directionSuffix) {
                ComplianceState.BELOW.directionSuffix
            } else {
                ComplianceState.ABOVE.directionSuffix
            }
    }

    companion object {
        const val DEFAULT_TOLERANCE = 0.3f
        /**
         * The resulting state every builder starts with; validateEvaluationTiming compares against
         * it.
         */
        val DEFAULT_STATE = ExerciseComplianceState.WRONG
    }
}
