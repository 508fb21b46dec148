/*
 * Describes a DELAYED_ROM constraint by four sets of controlling tasks and creates the engine that
 * evaluates them. ConstraintBuilder fills the sets and defaults to execution-only timing with no
 * lead time. buildConstraint hands the builder's own set objects to the constraint, so adding to
 * the builder afterwards also changes the built constraint.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class DelayedRomConstraint(builder: RomConstraint.AbstractRomConstraintBuilder<*>) : RomConstraint(builder) {

    /**
     * Set only by buildConstraint; reading any of these four sets earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialTasks: HashSet<ConstraintControllingTask>
    lateinit var fixedTasks: HashSet<ConstraintControllingTask>
    lateinit var sideTasks: HashSet<ConstraintControllingTask>
    lateinit var delayedTasks: HashSet<ConstraintControllingTask>

    /**
     * Each call creates a new engine bound to the given instance and side.
     */
    override fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*, *> {
        return DelayedRomConstraintEngine(instance, this, bodySide)
    }

    class ConstraintBuilder : RomConstraint.AbstractRomConstraintBuilder<ConstraintBuilder>() {
        val initialTasks: HashSet<ConstraintControllingTask>
        val fixedTasks: HashSet<ConstraintControllingTask>
        val sideTasks: HashSet<ConstraintControllingTask>
        val delayedTasks: HashSet<ConstraintControllingTask>

        init {
            initialTasks = HashSet()
            fixedTasks = HashSet()
            sideTasks = HashSet()
            delayedTasks = HashSet()

            // These defaults run before any caller setting, so a caller can still change type,
            // timing or lead time.
            type = Constraint.ConstraintType.DELAYED_ROM

            setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            leadTime = 0f
        }

        override fun getSelf(): ConstraintBuilder {
            return this
        }

        fun addTask(task: RomUtils.TaskCode, desiredRange: Range2?, strictness: ConstraintControllingTask.Strictness) {
            addTaskForSide(task, desiredRange, strictness, Constraint.Side.THIS_SIDE)
        }

        /**
         * Both branches store into sideTasks; only tasks for another side are built with
         * createStrictTask.
         */
        fun addTaskForSide(task: RomUtils.TaskCode, desiredRange: Range2?, strictness: ConstraintControllingTask.Strictness, side: Constraint.Side) {
            val controllingTask: ConstraintControllingTask
            if (side == Constraint.Side.THIS_SIDE)
                controllingTask = ConstraintControllingTask.createTask(task, desiredRange, strictness)
            else
                controllingTask = ConstraintControllingTask.createStrictTask(task, desiredRange, strictness)
            sideTasks.add(controllingTask)
        }

        /**
         * Adds a strict controlling task with a desired range from Float.MIN_VALUE to 20.
         *
         * @param task
         * to monitor
         */
        fun addFixedTask(task: RomUtils.TaskCode) {

            val strictness = ConstraintControllingTask.Strictness.STRICT
            // java.lang.Float.MIN_VALUE is the smallest positive float, so the lower bound lies
            // just above zero rather than at the most negative float.
            val desiredRange = Range2(java.lang.Float.MIN_VALUE.toDouble(), 20.0)

            val controllingTask = ConstraintControllingTask.createTask(task, desiredRange, strictness)
            fixedTasks.add(controllingTask)
        }

        /**
         * The sets are shared by reference, not copied.
         */
        override fun buildConstraint(): DelayedRomConstraint {
            val constraint = DelayedRomConstraint(this)
            constraint.initialTasks = initialTasks
            constraint.fixedTasks = fixedTasks
            constraint.sideTasks = sideTasks
            constraint.delayedTasks = delayedTasks
            return constraint
        }

        override fun self(): ConstraintBuilder {
            return this
        }

    }

    /**
     * Set equality depends on ConstraintControllingTask's own equals and hashCode.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null || javaClass != obj.javaClass)
            return false
        if (!super.equals(obj))
            return false
        val that = obj as DelayedRomConstraint?

        return (initialTasks == that!!.initialTasks
                && fixedTasks == that.fixedTasks
                && sideTasks == that.sideTasks
                && delayedTasks == that.delayedTasks)
    }

    override fun hashCode(): Int {
        // Combines the parent hash with the four sets in a fixed order.
        return listOf(super.hashCode(), initialTasks, fixedTasks, sideTasks, delayedTasks).hashCode()
    }

}
