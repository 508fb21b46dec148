/*
 * Evaluates a MultipleRomConstraint at run time. The parent engine follows the constraint's main
 * task through its own RomProvider. Its init block also registers one ROM provider per extra task
 * in providerMap. getComplianceState hands every range and value to the rule object chosen from
 * the constraint's ruleType, passing this engine as context. The rule can therefore read the
 * combined task results through anyTaskCompliant and allTasksCompliant. removeTask drops those
 * extra providers again.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint.ComplianceRuleType
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint.MultipleRomConstraintRules
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider

class MultipleRomConstraintEngine(
    instance: Instance,
    constraint: MultipleRomConstraint,
    side: BodySide
) : RomConstraintEngine(instance, RomProvider(instance,
    constraint.taskCode,
    side,
    constraint.inverted
), constraint, side
) {
    /**
     * Refers to the constraint's own list, so the engine and the constraint share the same task
     * objects.
     */
    val tasks: ArrayList<ConstraintControllingTask> = constraint.ruleTasks
    /**
     * Must follow the same mapping as MultipleRomConstraint.Builder.build().
     */
    val ruleFunction: ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> =
        when (constraint.ruleType) {
            ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE -> MultipleRomConstraintRules.standardRule
            ComplianceRuleType.ALL_COMPLIANT_VERIFICATION_RULE -> MultipleRomConstraintRules.allCompliantRule
            ComplianceRuleType.ALL_COMPLIANT_VERIFICATION_RULE_WITH_MAIN_TASK_DIRECTION -> MultipleRomConstraintRules.allCompliantMainDirectionRule
            ComplianceRuleType.ONLY_IF_SAME_SIGN_RULE -> MultipleRomConstraintRules.sameSignRule
            ComplianceRuleType.ONLY_IF_SAME_DIRECTION_RULE -> MultipleRomConstraintRules.sameDirectionRule
            ComplianceRuleType.ONLY_IF_OPPOSITE_DIRECTION_RULE -> MultipleRomConstraintRules.oppositeDirectionRule
            ComplianceRuleType.DOUBLE_DIFFERENTIAL_RULE -> MultipleRomConstraintRules.doubleDifferentialRule
        }

    /**
     * Returns true at the first satisfied task and reads only as many ROM values as needed. An
     * empty task list gives false.
     */
    fun anyTaskCompliant(): Boolean {
        for (task in tasks) {
            val rom = providerMap.getRomValue(task)
            if (task.isSatisfied(rom)) {
                return true
            }
        }
        return false
    }

    override fun getComplianceState(range: Range2, value: Float): Constraint.ComplianceState {
        // Passes the engine as context, which lets the rule call this engine's public members as
        // well as use range and value.
        return ruleFunction.invoke(this, range, value)
    }

    override fun removeTask() {
        super.removeTask()
        // The safe call skips tasks that have no registered provider, so calling this twice does
        // not fail.
        for (task in tasks) {
            providerMap.romProviders.remove(task)?.unregister()
        }
    }

    /**
     * Stops at the first unsatisfied task. An empty task list gives true.
     */
    fun allTasksCompliant(): Boolean {
        for (task in tasks) {
            val rom = providerMap.getRomValue(task)
            if (!task.isSatisfied(rom)) {
                return false
            }
        }
        return true
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below tasks, or it
     * would loop over a list that is not yet set.
     */
    init {
        for (task in tasks) {
            providerMap.updateRomProvider(task)
        }
    }
}
