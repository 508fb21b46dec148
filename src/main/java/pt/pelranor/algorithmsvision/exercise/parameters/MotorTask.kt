/*
 * Bundles a task with its index, constraint set, feedback set and dependency set, always created
 * through `Builder`. The builder collects these values, and `build` then rejects any
 * deviation-control constraint that clashes with another constraint active while waiting for the
 * initial position. The finished `MotorTask` keeps the very collection objects the builder filled,
 * so later changes made through the builder are visible in the task.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class MotorTask<T : GenericTask<*, *>>(builder : Builder<T>, index : Int) {
	val task : T
	val index : Int
	val constraints : Constraint.ConstraintSet
	val feedbacks : Feedback.FeedbackSet
	val dependencies : HashSet<Any?>
	
	/**
	 * Equality needs the exact same runtime class, not a subclass. Constraints and feedbacks must
	 * match position by position in iteration order, dependencies must match only in count, and
	 * task and index must be equal.
	 */
	override fun equals(other : Any?) : Boolean {
		if (other === this) {
			return true
		}
		if (other == null) {
			return false
		}
		if (MotorTask::class.javaObjectType != other.javaClass) {
			return false
		}
		val that = other as MotorTask<*>
		
		val thatFeedbacks : Feedback.FeedbackSet = that.feedbacks
		val thatConstraints : Constraint.ConstraintSet = that.constraints
		if (this.constraints.constraints.size != thatConstraints.constraints.size) {
			return false
		}
		if (this.feedbacks.feedbacks.size != thatFeedbacks.feedbacks.size) {
			return false
		}
		val sameConstraints = this.constraints.constraints.withIndex().all { (position, constraint) ->
			constraint == thatConstraints.constraints.elementAt(position)
		}
		if (!sameConstraints) {
			return false
		}
		val sameFeedbacks = this.feedbacks.feedbacks.withIndex().all { (position, feedback) ->
			feedback == thatFeedbacks.feedbacks.elementAt(position)
		}
		if (!sameFeedbacks) {
			return false
		}
		return if (this.dependencies.size != that.dependencies.size) {
			false
		} else this.task == that.task && this.index == that.index
	}
	
	/**
	 * Hashing on index alone stays consistent with `equals`, because equal tasks must also have
	 * equal indexes.
	 */
	override fun hashCode() : Int {
		return this.index
	}
	
	override fun toString() : String {
		return "task: $task, constraints: $constraints"
	}
	
	init {
		// Throws a `NullPointerException` if the builder's task was never set before `build`.
		this.task = builder.task!!
		this.index = index
		this.constraints = builder.constraints
		this.feedbacks = builder.feedbacks
		this.dependencies = builder.dependencies
	}
	
	class Builder<T : GenericTask<*, *>> {
		var task : T? = null
		val constraints : Constraint.ConstraintSet = Constraint.ConstraintSet()
		val feedbacks : Feedback.FeedbackSet = Feedback.FeedbackSet()
		val dependencies = HashSet<Any?>()
		
		fun build(index : Int) : MotorTask<T> {
			val type = Constraint.ConstraintType.DEVIATION_CONTROL
			val constraints = constraints.constraints
			val deviationConstraints = constraints.filter { it.type == type }.toSet()
			
			deviationConstraints.forEach { constraint ->
				
				if (constraints.any { cons ->
					cons.taskCode == constraint.taskCode &&
							cons.mirrored == constraint.mirrored &&
							cons.evaluationTiming.isActiveInInitialPosition() &&
							cons.allowedStates.contains(StateMachine.State.WAITING_FOR_INITIAL_POSITION) &&
							cons.type !== Constraint.ConstraintType.DEVIATION_CONTROL &&
							geometry.RangeSet.Overlaps.overlaps(cons.domain, constraint.domain)
				}) {
					throw IllegalArgumentException("The task used for the DeviationControlConstraint cannot be evaluated in initial position by other constraint")
				}
			}
			
			return MotorTask(this, index)
		}
	}
	
	companion object
}
