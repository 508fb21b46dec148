/*
 * Runs a DelayedRomConstraint on top of RomConstraintEngine. It registers a provider for every
 * task in the four sets, keeps a non-compliant state until the fixed tasks pass, and suspends or
 * resumes the constraint by comparing the side tasks with the delayed tasks. Suspension also stops
 * resetCompliance from clearing state, and reset clears the latch.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider

/**
 * The main provider always measures the constraint's own task code on the given side.
 */
class DelayedRomConstraintEngine(instance: Instance, constraint: DelayedRomConstraint, side: BodySide) : RomConstraintEngine(instance, RomProvider(instance, constraint.taskCode, side, false), constraint, side) {

    val initialTasks: HashSet<ConstraintControllingTask>
    val fixedTasks: HashSet<ConstraintControllingTask>
    val sideTasks: HashSet<ConstraintControllingTask>
    val delayedTasks: HashSet<ConstraintControllingTask>

    /**
     * Starts compliant; only a non-compliant parent result or reset changes it.
     */
    var latchedComplianceState: Constraint.ComplianceState = Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT

    init {
        this.initialTasks = constraint.initialTasks
        this.fixedTasks = constraint.fixedTasks
        this.sideTasks = constraint.sideTasks
        this.delayedTasks = constraint.delayedTasks

        // updateRomProvider skips tasks it already holds, so a task listed in several sets shares
        // one provider.
        for (task in initialTasks)
            providerMap.updateRomProvider(task)

        for (task in fixedTasks)
            providerMap.updateRomProvider(task)

        for (task in sideTasks)
            providerMap.updateRomProvider(task)

        for (task in delayedTasks)
            providerMap.updateRomProvider(task)
    }

    override fun computeComplianceState(): Constraint.ComplianceState {
        // A non-compliant state is kept until the fixed tasks are satisfied again
        val stateFromParent = super.computeComplianceState()
        if (!stateFromParent.isCompliant)
            latchedComplianceState = stateFromParent

        val newState = Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
        // Example: the parent reports a fault once, so that fault is latched. While the fixed
        // tasks fail and the initial tasks pass, that fault keeps being returned. With no fixed
        // tasks, only reset clears it.
        if (latchedComplianceState !== newState && !fixedTasks.isEmpty() && evaluateTasks(fixedTasks))
            latchedComplianceState = newState
        if (evaluateTasks(initialTasks))
            return latchedComplianceState

        // When the initial tasks fail, the result is compliant whatever the latch holds.
        return newState
    }

    override fun onStep() {
        // Suspends while the side tasks hold without the delayed tasks, resumes in the reverse case
        val sideCompliance = !sideTasks.isEmpty() && evaluateTasks(sideTasks)
        val delayedCompliance = !delayedTasks.isEmpty() && evaluateTasks(delayedTasks)
        if (!suspended) {
            if (sideCompliance && !delayedCompliance)
                suspended = true
        } else {
            if (delayedCompliance && !sideCompliance)
                suspended = false
        }
    }


    override fun resetCompliance() {
        // Skipping the reset while suspended keeps the compliance state as it was.
        if (!suspended)
            super.resetCompliance()
    }

    override fun reset() {
        super.reset()
        latchedComplianceState = Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
    }

    // True when every strict task is satisfied and, if there are non-strict tasks, at least one of them is
    fun evaluateTasks(taskSet: HashSet<ConstraintControllingTask>): Boolean {
        // Flags whether any non-strict task exists. Example: strict A passes, non-strict B fails
        // and C passes, so the result is true. An empty set returns true, and the first failing
        // strict task returns false at once.
        var className = false
        var instantAtLeastOne = false

        for (task in taskSet) {
            val romValue = providerMap.getRomValue(task)
            val isSatified = task.isSatisfied(romValue)
            if (task.strictness !== ConstraintControllingTask.Strictness.STRICT) {// NOT STRICT
                className = true
                if (isSatified)
                    instantAtLeastOne = true
            } else if (!isSatified)
                return false
        }
        return !className || instantAtLeastOne
    }

}
