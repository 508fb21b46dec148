/*
 * Declares a range-of-motion constraint and the fluent builders that assemble it. A builder
 * collects the allowed minimum and maximum, the compliance margin and lists of ROM, time and state
 * tasks, and validates them. It then hands itself to the constraint constructor, which takes over
 * those values and lists. The constraint later becomes a RomConstraintEngine fed by a RomProvider
 * for its task code. Builder setters return the concrete builder type through getSelf or self so
 * calls can be chained, and one builder variant adds 90 to every limit and task range it receives.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import geometry.RangeSet
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider

/**
 * Range of motion constraint.
 * @property offset to be added or subtracted from the range, relative to the extremes.
 */

open class RomConstraint internal constructor(
    builder: AbstractRomConstraintBuilder<*>
) : Constraint<RomUtils.TaskCode>(builder) {
    /**
     * These lists are the builder's own ArrayList instances, assigned directly, so the constraint
     * and its builder share them.
     */
    val romTasks: ArrayList<RomBasedComplianceIntervalControlTask>
    val timeTasks: ArrayList<TimeBasedComplianceIntervalControlTask>
    val stateTasks: ArrayList<StateBasedComplianceIntervalControlTask>
    val differentialType: DifferentialEvaluationType
    /**
     * Margin that RomConstraintEngine.classifyValue moves inward from each end of the selected
     * range, splitting in-range values into a lower compliant band, a middle band and an upper
     * compliant band.
     */
    val offset: Double
    val inverted: Boolean

    init {
        romTasks = builder.romTasks
        timeTasks = builder.timeTasks
        stateTasks = builder.stateTasks
        differentialType = builder.differentialType
        offset = builder.offset.toDouble()
        inverted = builder.inverted
    }

    /**
     * Builds a provider that reads this task code's ROM for one body side without a reference
     * packet and wraps it in a RomConstraintEngine; TimeDifferentialRomConstraint swaps in a
     * different provider.
     */
    override fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*,*> {
        val engine = RomProvider(instance = instance, taskCode = taskCode,
            side = bodySide, usesReference = false)
        return RomConstraintEngine(instance = instance, provider = engine, constraint = this,
            side = bodySide)
    }

    /**
     * Two constraints are equal when the base comparison matches and their differential type and
     * their ROM and time task lists are equal; state tasks, offset and inversion are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RomConstraint
            || !super.equals(other)
            || differentialType != other.differentialType
            || romTasks != other.romTasks
            || timeTasks != other.timeTasks)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + romTasks.hashCode()
        result = 31 * result + timeTasks.hashCode()
        result = 31 * result + differentialType.hashCode()
        result = 31 * result + visualCueTask.hashCode()
        return result
    }

    override fun toString(): String {
        return "taskCode: $taskCode, range: $domain, priority: $order, message: $message"
    }

    /**
     * R is the concrete builder type, so setters inherited from here still return the subclass for
     * chaining.
     */
    abstract class AbstractRomConstraintBuilder<R : AbstractRomConstraintBuilder<R>>
        : Constraint.ConstraintBuilder<R, RomUtils.TaskCode>() {

        var inverted: Boolean = false
        var offset: Float = 0.0f
        var autoMargin: Boolean = true
        /**
         * Float.MIN_VALUE, the smallest positive float, marks the default margin as unset for
         * validateDeclaration; any other value replaces the automatic margin.
         */
        var defaultMargin: Float = Float.MIN_VALUE
        val romTasks = ArrayList<RomBasedComplianceIntervalControlTask>()
        val timeTasks = ArrayList<TimeBasedComplianceIntervalControlTask>()
        val stateTasks = ArrayList<StateBasedComplianceIntervalControlTask>()
        var differentialType = DifferentialEvaluationType.NOT_DIFFERENTIAL

        init {
            // Calls the base setters directly, so the open default bounds skip
            // setMaximum/setMinimum: they add nothing to complianceStates and are not shifted by
            // 90 in NoProjectionConstraintBuilder.
            super.setMinValue(-Float.MAX_VALUE)
            super.setMaxValue(Float.MAX_VALUE)
            type = ConstraintType.ROM
        }

        abstract fun getSelf(): R

        override fun setMaxValue(maxValue: Float): R {
            return setMaximum(maxValue)
        }

        override fun setMinValue(minValue: Float): R {
            return setMinimum(minValue)
        }

        override fun buildConstraint(): RomConstraint {
            return RomConstraint(this)
        }

        /**
         * With autoMargin on and no default margin, the margin is 15% of the span capped at 5. For
         * example, min 0 and max 20 give 3, while min 0 and max 100 give 15, capped to 5. A set
         * defaultMargin is used as is, and with autoMargin off the margin is 0.
         */
        final override fun validateDeclaration() {
            val offset = if (autoMargin) {
                if (defaultMargin == Float.MIN_VALUE) {
                    kotlin.math.min((maxValue - minValue) * 0.15f, 5f)
                } else {
                    defaultMargin
                }
            } else {
                0f
            }
            this.offset = offset
        }

        /**
         * Add a ROM based control task.
         */

        fun addRomTask(task: RomBasedComplianceIntervalControlTask): R {

            // A new task is rejected only if a task with the same task code already holds an
            // overlapping control interval; tasks for different codes may overlap. A task with a
            // secondary task code also registers a controlling task for that code over the same
            // interval.
            val interval = task.interval

            for (pair in this.romTasks) {
                if (task.taskCode == pair.taskCode &&
                        RangeSet.Overlaps.overlaps(
                                pair.interval, interval
                            )
                ) {

                    throw RomBasedComplianceIntervalControlTask.OverlappingRangeException(
                            "Overlapping ranges while defining a range task: ${task.taskCode}, with " +
                                    "control range $interval and constraint range ${task.range}"
                    )
                }
            }
            if (task.secondaryTaskCode != null) {
                addControllingTask(
                        task.taskCode,
                        interval,
                        task.secondaryTaskCode
                )
            }
            this.romTasks.add(task)
            return getSelf()
        }

        /**
         * State tasks are not checked for overlap; when several match the current state, the
         * engine uses the first one added.
         */
        fun addStateTask(
                range: Range2,
                states: HashSet<StateMachine.State>
        ):
                R {
            val task = StateBasedComplianceIntervalControlTask(range, states)
            this.stateTasks.add(task)
            return getSelf()
        }

        fun addStateTasks(
                range: Range2,
                vararg states: StateMachine.State
        ): R {
            // Duplicate states collapse in the HashSet.
            return addStateTask(range, HashSet(listOf(*states)))
        }

        /**
         * NOT_DIFFERENTIAL is the default and is rejected here, so this setter can only make the
         * constraint differential, never set it back.
         */
        fun setDifferentialType(type: DifferentialEvaluationType): R {
            if (type == DifferentialEvaluationType.NOT_DIFFERENTIAL)
                throw IllegalArgumentException("Setting differential evaluation of a " +
                        "constraint but setting the differential type as NOT_DIFFERENTIAL")
            this.differentialType = type
            return getSelf()
        }

        /**
         * Records which out-of-range state the constraint can report, then stores the bound;
         * setMaxValue and setMinValue route here.
         */
        open fun setMaximum(maxValue: Float): R {
            complianceStates.add(ComplianceState.ABOVE)
            this.maxValue = maxValue
            return this.self()
        }

        open fun setMinimum(minValue: Float): R {
            complianceStates.add(ComplianceState.BELOW)
            this.minValue = minValue
            return this.self()
        }

        /**
         * A timing not active during execution turns the automatic margin off, so
         * validateDeclaration then sets the margin to 0 even if defaultMargin was given.
         */
        final override fun setEvaluationTiming(timing: EvaluationTiming): R {
            if (!timing.isActiveDuringExecution()) {
                this.autoMargin = false
            }
            return super.setEvaluationTiming(timing)
        }

        override fun validateEvaluationTiming() {
            super.validateEvaluationTiming()

            // If this code or any attached task's code satisfies RomUtils.hasUnitStartingUpdate,
            // the constraint may not be both active in initial position and allowed in
            // WAITING_FOR_INITIAL_POSITION.
            val code = taskCode as RomUtils.TaskCode?
            if ((code != null && RomUtils.hasUnitStartingUpdate(code)) ||
                    tasks.any { RomUtils.hasUnitStartingUpdate(it.taskCode) }) {
                if (evaluationTiming.isActiveInInitialPosition() &&
                        allowedStates.contains(StateMachine.State.WAITING_FOR_INITIAL_POSITION)) {
                    throw IllegalConstraintDeclarationException(
                        "A task that is evaluated differentially after the start " +
                        "running cannot be active in initial position. The task is: $taskCode")
                }
            }

            // The margin must be non-negative and at most half the span, and max must exceed min;
            // min 0 and max 20 allow margins from 0 to 10. Only the constraint's own bounds are
            // checked here, and task ranges meet the margin only in classifyValue.
            if (offset < 0f ||
                    offset > (this.maxValue - this.minValue) / 2 ||
                    this.maxValue <= this.minValue) {
                throw IllegalArgumentException("Margins or values are not correctly set for " +
                        "$taskCode with values: $minValue $maxValue $offset")
            }
        }
    }

    companion object

    /**
     * Builder whose values and ranges are shifted by 90 degrees.
     */
    class NoProjectionConstraintBuilder
        : AbstractRomConstraintBuilder<NoProjectionConstraintBuilder>() {

        // Every bound setter goes through setShiftedMaximum or setShiftedMinimum, which call the
        // base setMaximum or setMinimum via super, so a value is moved by 90 exactly once
        // whichever setter is used.
        override fun setMaxValue(maxValue: Float): NoProjectionConstraintBuilder {
            setShiftedMaximum(maxValue)
            return this
        }

        override fun setMinValue(minValue: Float): NoProjectionConstraintBuilder {
            setShiftedMinimum(minValue)
            return this
        }

        override fun getSelf(): NoProjectionConstraintBuilder = this

        override fun setMaximum(maxValue: Float): NoProjectionConstraintBuilder {
            setShiftedMaximum(maxValue)
            return this
        }

        override fun setMinimum(minValue: Float): NoProjectionConstraintBuilder {
            setShiftedMinimum(minValue)
            return this
        }

        // setSymmetricRange(30) yields minimum 60 and maximum 120.
        override fun setSymmetricRange(range: Float): NoProjectionConstraintBuilder {
            setShiftedSymmetric(range)
            return this
        }

        fun setShiftedSymmetric(range: Float) {
            this.setShiftedMaximum(range)
            this.setShiftedMinimum(-range)
        }

        fun addShiftedRomTask(
                task: RomBasedComplianceIntervalControlTask
        ): NoProjectionConstraintBuilder {
            // Copies the task with its range moved up by 90 but its control interval unchanged. It
            // then goes through addRomTask, so the overlap check and controlling-task registration
            // still apply.
            val builder = RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
            builder.taskCode = task.taskCode
            builder.interval = task.interval.copy()
            val shift = 90.0
            builder.range = Range2(
                min = task.range.min + shift,
                max = task.range.max + shift
            )
            builder.secondaryTaskCode = task.secondaryTaskCode
            builder.differentialType = task.evaluationType
            builder.oppositeSide = task.oppositeSide
            return addRomTask(RomBasedComplianceIntervalControlTask(builder))
        }

        fun setShiftedMaximum(maxValue: Float) {
            super.setMaximum(maxValue + 90f)
        }

        fun setShiftedMinimum(minValue: Float) {
            super.setMinimum(minValue + 90f)
        }

        override fun self(): NoProjectionConstraintBuilder = this
    }


    /**
     * Simple Builder for [RomConstraint].
     */

    class ConstraintBuilder : AbstractRomConstraintBuilder<ConstraintBuilder>() {
        /**
         * Plain builder: limits and task ranges are stored as given.
         */
        override fun getSelf() = this

        override fun self(): ConstraintBuilder = this
    }
}
