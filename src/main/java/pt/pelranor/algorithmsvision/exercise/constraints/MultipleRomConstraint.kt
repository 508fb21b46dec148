/*
 * Declares a range-of-motion constraint that is judged against several extra tasks at once,
 * together with the builder that assembles it. The builder collects ConstraintControllingTask
 * entries through its add methods and records which ComplianceRuleType combines them. For one rule
 * type, build() also adds extra compliance states before handing off to the parent builder, which
 * creates the constraint through buildConstraint(). The finished constraint keeps the task list
 * and rule type, and buildEngine() turns them into a MultipleRomConstraintEngine for one body
 * side. The rule objects in MultipleRomConstraintRules are single instances shared by the builder
 * and by every engine.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import rom.constraint.AboveRomConstraint
import rom.constraint.DirectionalRomConstraint
import rom.constraint.InitialPositionConstraint
import rom.constraint.MovingTowardRangeConstraint
import rom.constraint.OppositeSideConstraint
import rom.constraint.ResetRomConstraint
import rom.constraint.SameSideConstraint

class MultipleRomConstraint : RomConstraint {
    /**
     * Holds the same ArrayList instance as the builder, not a copy, so tasks added to the builder
     * after construction also appear here.
     */
    val ruleTasks: ArrayList<ConstraintControllingTask>
    val ruleType: ComplianceRuleType

    constructor(builder: Builder) : super(builder) {
        ruleTasks = builder.ruleTasks
        ruleType = builder.complianceRule
    }

    override fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*, *> {
        return MultipleRomConstraintEngine(instance, this, bodySide)
    }

    /**
     * Equality needs the exact same class, so subclasses never compare equal, plus parent
     * equality, the same tasks in the same order, and the same rule type.
     */
    override fun equals(obj: Any?): Boolean {
        return if (this === obj) true else if (obj != null && MultipleRomConstraint::class.java == obj.javaClass && super.equals(obj)) {
            val that = obj as MultipleRomConstraint
            ruleTasks == that.ruleTasks && ruleType == that.ruleType
        } else false
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal constraints give equal hashes.
        return listOf(super.hashCode(), ruleTasks, ruleType).hashCode()
    }

    /**
     * Fluent builder: every add method appends a new task to ruleTasks, and complianceRule picks
     * how the engine combines them.
     */
    class Builder : RomConstraint.AbstractRomConstraintBuilder<Builder>() {
        val ruleTasks = ArrayList<ConstraintControllingTask>()
        @JvmField
        var complianceRule = ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
        override fun getSelf(): Builder {
            return this
        }

        /**
         * Shorthand for a task that is not evaluated differentially.
         */
        fun addTask(taskCode: RomUtils.TaskCode, evaluator: Range2?) = apply {
            addTaskWithDifferentialType(taskCode, evaluator, DifferentialEvaluationType.NOT_DIFFERENTIAL)
        }

        /**
         * Every task added here gets STRICT strictness and strictMode false, whatever side it
         * concerns.
         */
        fun addTaskWithDifferentialType(
            taskCode: RomUtils.TaskCode,
            evaluator: Range2?,
            differentialEvaluationType: DifferentialEvaluationType
        ) = apply {
            val builder = ConstraintControllingTask.ConstraintBuilder()
            builder.strictness = ConstraintControllingTask.Strictness.STRICT
            builder.task = taskCode
            builder.evaluator = evaluator
            builder.differentialEvaluationType = differentialEvaluationType
            builder.strictMode = false
            val controlTask = ConstraintControllingTask(builder)
            ruleTasks.add(controlTask)
        }

        /**
         * Unlike addTask, this returns Unit, so it cannot be chained.
         */
        fun addTaskForSide(
            taskCode: RomUtils.TaskCode,
            evaluator: Range2?,
            differentialEvaluationType: DifferentialEvaluationType,
            side: Constraint.Side
        ) {
            val builder = ConstraintControllingTask.ConstraintBuilder()
            builder.strictness = ConstraintControllingTask.Strictness.STRICT
            builder.task = taskCode
            builder.evaluator = evaluator
            builder.differentialEvaluationType = differentialEvaluationType
            // strictMode is true only for OPPOSITE_SIDE; every other side leaves it false.
            builder.strictMode = side === Constraint.Side.OPPOSITE_SIDE
            val controlTask = ConstraintControllingTask(builder)
            ruleTasks.add(controlTask)
        }

        fun addTaskForSideDefaultDifferential(
            taskCode: RomUtils.TaskCode,
            evaluator: Range2?,
            side: Constraint.Side
        ) {
            // Passes NOT_DIFFERENTIAL and otherwise behaves like addTaskForSide.
            return addTaskForSide(taskCode, evaluator, DifferentialEvaluationType.NOT_DIFFERENTIAL, side)
        }

        /**
         * Adds a time-differential task with a fixed window of 0.8 seconds; like addTaskForSide,
         * it cannot be chained.
         */
        fun addTimeDifferentialTask(taskCode: RomUtils.TaskCode, evaluator: Range2?) {
            val builder = TimeDifferentialConstraintControllingTask.TimeDifferentialBuilder()
            builder.task = taskCode
            builder.evaluator = evaluator
            builder.diffTimeSeconds = 0.8f
            val controlTask = TimeDifferentialConstraintControllingTask(builder)
            // Copied onto the task after construction; strict is never set in this
            // method, so it keeps the builder's default.
            controlTask.diffTimeSeconds = builder.diffTimeSeconds
            controlTask.strict = builder.strict
            ruleTasks.add(controlTask)
        }

        /**
         * Only the last value set before build() is used.
         */
        fun setComplianceRule(complianceVerification: ComplianceRuleType) = apply {
            complianceRule = complianceVerification
        }

        override fun validateEvaluationTiming() {
            super.validateEvaluationTiming()
            if (ruleTasks == null) {
                throw Constraint.IllegalConstraintDeclarationException("MultipleRomConstraint without additional task")
            }
        }

        override fun build(): Constraint<*> {
            // This when must map each enum value to the same rule object that
            // MultipleRomConstraintEngine chooses. Because it is an exhaustive expression, a new
            // enum value will not compile until it is added in both places.
            val selectedRule = when (complianceRule) {
                ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE -> MultipleRomConstraintRules.standardRule
                ComplianceRuleType.ALL_COMPLIANT_VERIFICATION_RULE -> MultipleRomConstraintRules.allCompliantRule
                ComplianceRuleType.ALL_COMPLIANT_VERIFICATION_RULE_WITH_MAIN_TASK_DIRECTION -> MultipleRomConstraintRules.allCompliantMainDirectionRule
                ComplianceRuleType.ONLY_IF_SAME_SIGN_RULE -> MultipleRomConstraintRules.sameSignRule
                ComplianceRuleType.ONLY_IF_SAME_DIRECTION_RULE -> MultipleRomConstraintRules.sameDirectionRule
                ComplianceRuleType.ONLY_IF_OPPOSITE_DIRECTION_RULE -> MultipleRomConstraintRules.oppositeDirectionRule
                ComplianceRuleType.DOUBLE_DIFFERENTIAL_RULE -> MultipleRomConstraintRules.doubleDifferentialRule
            }
            // Ranges that stop short of the domain bounds add the matching out-of-range states
            if (selectedRule == MultipleRomConstraintRules.allCompliantRule) {
                for (task in ruleTasks) {
                    val evaluator = task.evaluator
                    for (pair in evaluator.ranges()) {
                        // Compares the bounds exactly. For example, with domain 0 to 180 and a
                        // range from 30 to 180, 30 differs from 0 and BELOW is added, while 180
                        // equals the supremum and ABOVE is not.
                        if (pair.first.toDouble() != evaluator.domain().infimum) complianceStates.add(
                            Constraint.ComplianceState.BELOW
                        )
                        if (pair.second.toDouble() != evaluator.domain().supremum) complianceStates.add(
                            Constraint.ComplianceState.ABOVE
                        )
                    }
                }
            }
            // The parent build runs after the states are added, so the constraint it creates
            // through buildConstraint() sees them.
            return super.build()
        }

        override fun buildConstraint(): RomConstraint {
            return MultipleRomConstraint(this)
        }

        override fun self(): Builder {
            return this
        }
    }

    /**
     * Each rule is created once and shared by all builders and engines, so any state a rule keeps
     * is shared too.
     */
    object MultipleRomConstraintRules {
        val standardRule = InitialPositionConstraint()
        val allCompliantRule = AboveRomConstraint()
        val allCompliantMainDirectionRule = DirectionalRomConstraint()
        val sameSignRule = MovingTowardRangeConstraint()
        val sameDirectionRule = SameSideConstraint()
        val oppositeDirectionRule = OppositeSideConstraint()
        val doubleDifferentialRule = ResetRomConstraint()
    }

    enum class ComplianceRuleType {
        STANDARD_COMPLIANCE_VERIFICATION_RULE,
        ALL_COMPLIANT_VERIFICATION_RULE,
        ALL_COMPLIANT_VERIFICATION_RULE_WITH_MAIN_TASK_DIRECTION,
        ONLY_IF_SAME_SIGN_RULE,
        ONLY_IF_SAME_DIRECTION_RULE,
        ONLY_IF_OPPOSITE_DIRECTION_RULE,
        DOUBLE_DIFFERENTIAL_RULE
    }
}
