/*
 * Describes a control task that ties a ROM task code to an allowed interval and a range. It is
 * built through staged builders RCTB1, then RCTB2, then RCTB3, which force the order task code,
 * interval, range and construct the task at the last step. Each stage copies the previous
 * builder's fields into a new RangeControlTaskBuilder. The task itself passes the code,
 * differential type and side flag to ConstraintRomTask with the STANDARD provider type.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import geometry.RangeSet
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProviderType

class RomBasedComplianceIntervalControlTask(builder: RangeControlTaskBuilder) : ConstraintRomTask(
    builder.taskCode!!, RomProviderType.STANDARD,
    builder.differentialType, builder.oppositeSide
), ComplianceIntervalControlTask {
    val interval: RangeSet
    override val range: Range2
    /**
     * Always returns false.
     */
    override val isCompliant: Boolean
        get() = false
    val secondaryTaskCode: RomUtils.TaskCode?

    init {
        // Each !! throws if that field was never set, which the staged builders prevent but direct
        // use of RangeControlTaskBuilder does not.
        taskCode = builder.taskCode!!
        interval = builder.interval!!
        range = builder.range!!
        secondaryTaskCode = builder.secondaryTaskCode
    }

    companion object

    class RCTB1 : RangeControlTaskBuilder() {
        fun withTaskCode(task: RomUtils.TaskCode): RCTB2 {
            this.taskCode = task
            return RCTB2(this)
        }
    }

    class RCTB2(builder: RangeControlTaskBuilder) :
        RangeControlTaskBuilder(builder) {
        fun withInterval(lower: Float, upper: Float): RCTB3 {
            // Stores a single Range2 as the interval set.
            interval = Range2(lower, upper)
            return RCTB3(this)
        }
    }

    class RCTB3(builder: RangeControlTaskBuilder) :
        RangeControlTaskBuilder(builder) {
        fun withRange(lower: Float, upper: Float): RomBasedComplianceIntervalControlTask {
            range = Range2(lower, upper)
            return RomBasedComplianceIntervalControlTask(this)
        }
    }

    /**
     * differentialType and oppositeSide have defaults, and secondaryTaskCode stays optional, so
     * none of them has a stage of its own.
     */
    open class RangeControlTaskBuilder() {
        var taskCode: RomUtils.TaskCode? = null
        var interval: RangeSet? = null
        var range: Range2? = null
        var differentialType = DifferentialEvaluationType.NOT_DIFFERENTIAL
        var oppositeSide = false
        var secondaryTaskCode: RomUtils.TaskCode? = null

        /**
         * Any new field must be copied here too, or it is lost when one stage hands over to the
         * next.
         */
        constructor(builder: RangeControlTaskBuilder) : this() {
            taskCode = builder.taskCode
            interval = builder.interval
            range = builder.range
            oppositeSide = builder.oppositeSide
            secondaryTaskCode = builder.secondaryTaskCode
            differentialType = builder.differentialType
        }
    }

    class OverlappingRangeException(message: String?) : RuntimeException(message)
}
