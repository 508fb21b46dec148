/*
 * Declares a constraint that is met when a 3D position, read for one task and body side, passes a
 * fixed geometric rule. The builder marks the constraint as a POSITION type, permits the ABOVE
 * state, and refuses to finish without a rule. buildEngine() creates a PositionConstraintEngine
 * that applies the chosen ComplianceRule to each new position.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.PositionUtils

class PositionConstraint : Constraint<PositionUtils.TaskCode> {
    val rule: ComplianceRule

    constructor(builder: ConstraintBuilder) : super(builder) {
        rule = builder.rule
    }

    override fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*, *> {
        return PositionConstraintEngine(instance, this, bodySide)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || PositionConstraint::class.java != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as PositionConstraint
        // Equality adds only the rule to the parent's comparison, and hashCode uses the same
        // fields.
        return rule == that.rule
    }

    override fun hashCode(): Int {
        return listOf(super.hashCode(), rule).hashCode()
    }

    override fun toString(): String {
        // Leaves the rule out, so two constraints that differ only in their rule print the same.
        return "taskCode: $taskCode, priority: $order, message: $message"
    }

    class ConstraintBuilder : Constraint.ConstraintBuilder() {
        /**
         * Must be set before building, or validateEvaluationTiming throws.
         */
        lateinit var rule: ComplianceRule

        init {
            type = Constraint.ConstraintType.POSITION
            // ABOVE is the state the engine reports when the rule holds, so it is registered here
            // up front.
            complianceStates.add(Constraint.ComplianceState.ABOVE)
        }

        /**
         * Overridden with an empty body, so no declaration checks run for position constraints.
         */
        override fun validateDeclaration() {}
        override fun validateEvaluationTiming() {
            super.validateEvaluationTiming()
            // A position constraint cannot be built without a rule
            if (!::rule.isInitialized) {
                throw UninitializedPropertyAccessException("lateinit property rule has not been initialized")
            }
        }

        override fun buildConstraint(): Constraint<*> {
            return PositionConstraint(this)
        }

        override fun self(): Constraint.ConstraintBuilder {
            return this
        }
    }

    enum class ComplianceRule {
        FOOT_TO_FOOT_SELF_SENSOR {
            override fun get(position: Vector3D): Boolean {
                // Needs x above 0.45, y below 0.6, and x at least 0.1 above y. For example, (0.5,
                // 0.3) passes, since 0.5 exceeds 0.3 + 0.1, while (0.5, 0.45) fails because 0.5
                // does not exceed 0.55.
                return position.x > 0.45 && position.y < 0.6f && position.x > position.y + 0.1
            }
        };

        /**
         * Each enum value supplies its own test, called with index syntax as rule[position].
         */
        abstract operator fun get(position: Vector3D): Boolean
    }
}
