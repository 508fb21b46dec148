/*
 * Defines a vision constraint. It is an immutable set of settings taken from its builder (range,
 * evaluation type, invalid input statuses, nested sub-constraints, interval tasks), which
 * VisionConstraintEngine turns into compliance states. The builder collects these settings, and
 * addSubConstraint builds each child constraint straight away, so later changes to this builder do
 * not reach it. Companion factories return preset builders that flag a moving body or missing hand
 * landmarks through their invalid statuses alone.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import geometry.Percentage2
import geometry.Range2

/**
 * The collection fields hold the builder's own instances, not copies, so adding to the builder
 * after construction also changes this constraint.
 */
class VisionConstraint(builder: ConstraintBuilder) : Constraint<VisionUtils.VisionTaskCode>(builder) {
    val range : Percentage2.FromValue? = builder.range
    val evaluationType : EvaluationType = builder.evaluationType
    val invalidStatuses : HashSet<VisionInputStatus> = builder.invalidStatuses
    val subConstraints : HashSet<VisionConstraint> = builder.subConstraints
    val differentialEvaluationType: DifferentialEvaluationType = builder.differentialEvaluationType
    val intervalTasks : ArrayList<StateBasedComplianceIntervalControlTask> = builder.intervalTasks

    /**
     * Each call makes a new engine, and that engine in turn builds one sub-engine per entry of
     * subConstraints for the same instance and side.
     */
    override fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*, VisionUtils.VisionTaskCode> {
        // build engine
        return VisionConstraintEngine(instance, this, bodySide)
    }

    // @formatter:off
    override fun equals(other: Any?) = when {
        // Equality checks only the parent's fields, range and evaluationType; invalid statuses,
        // sub-constraints and interval tasks do not affect it.
        this === other -> true
        other !is VisionConstraint -> false
        !super.equals(other) -> false
        range != other.range -> false
        evaluationType != other.evaluationType -> false
        else -> true
    }

    /**
     * Uses the same three parts as equals; a null range contributes 0.
     */
    override fun hashCode() = 31 * (31 * super.hashCode() + range.hashCode()) + evaluationType.hashCode()

    @Suppress("DefaultLocale")
    override fun toString() = "taskCode: $taskCode, range: ${domain}, priority: $order, message: $message"
    // @formatter:on

    class ConstraintBuilder() : Constraint.ConstraintBuilder<ConstraintBuilder, VisionUtils.VisionTaskCode>() {
        var range: Percentage2.FromValue? = null
        /**
         * With this default, the engine never reads the range: it reports ABOVE only for an
         * invalid input status or a compliant sub-engine.
         */
        @JvmField
        var evaluationType = EvaluationType.INVALID_STATUS_ONLY
        var invalidStatuses = HashSet<VisionInputStatus>()
        val subConstraints = HashSet<VisionConstraint>()
        val differentialEvaluationType = DifferentialEvaluationType.NOT_DIFFERENTIAL
        val intervalTasks = ArrayList<StateBasedComplianceIntervalControlTask>()

        /**
         * Every vision builder starts as a VISION type with no lead time and registers ABOVE and
         * BELOW, the non-initial states the engine can return.
         */
        init {
            type = ConstraintType.VISION
            leadTime = 0f

            complianceStates.add(ComplianceState.ABOVE)
            complianceStates.add(ComplianceState.BELOW)
        }

        override fun validateDeclaration() {
        }

        /**
         * Example: a range of 0.2–0.8 becomes FromValue(0.2, 0.8). The child gets no invalid
         * statuses, and it is mirrored only for OPPOSITE_SIDE.
         */
        fun addSubConstraint(taskCode: VisionUtils.VisionTaskCode, range: Range2, side: Side, evaluationType: EvaluationType) {
            val builder = VisionConstraint.ConstraintBuilder().setTaskCode(taskCode)

            builder.range = Percentage2.FromValue(range.min, range.max)
            builder.evaluationType = evaluationType

            if (side == Side.OPPOSITE_SIDE)
                builder.setMirrored()

            subConstraints.add(builder.build() as VisionConstraint)

        }

        /**
         * Replaces the set rather than adding to it, and repeated statuses collapse into one
         * entry.
         */
        fun setInvalidStatuses(vararg statuses: VisionInputStatus) = apply { this.invalidStatuses = linkedSetOf(*statuses) }

        fun setEvaluationType(evaluationType: EvaluationType) = apply {
            this.evaluationType = evaluationType
        }

        override fun validateEvaluationTiming() {
            super.validateEvaluationTiming()

            if (evaluationType == null) {
                throw IllegalConstraintDeclarationException("You are declaring a vision constraint without defining if the gesture is mandatory or wrong")
            }
        }

        override fun buildConstraint() : Constraint<VisionUtils.VisionTaskCode> = VisionConstraint(this)

        override fun self() = this
    }

    companion object {

        /**
         * Keeps the default evaluation type, so the engine reports ABOVE whenever the pose input
         * status is OK_MOVING.
         */
        fun createMovingBuilder() = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
            .apply { setInvalidStatuses(VisionInputStatus.OK_MOVING) }.setMessage("MOVING")

        fun createNoneBuilder() = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.HAND_NONE)
            .apply {
                setInvalidStatuses(VisionInputStatus.NO_LANDMARKS, VisionInputStatus.WRONG_NUMBER_LANDMARKS,
                    VisionInputStatus.MISSING_INFORMATION)
            }.setMessage("NONE")
    }

    /**
     * The engine reports ABOVE for an overflow under WRONG_IF_POSE_FOUND and for an in-range value
     * under WRONG_IF_POSE_NOT_FOUND.
     */
    enum class EvaluationType {
        INVALID_STATUS_ONLY,
        WRONG_IF_POSE_FOUND,                // the pose found beyond the range is wrong
        WRONG_IF_POSE_NOT_FOUND

    }
}
