/*
 * Task keyed by a `VisionTaskCode` with an optional pose. Two tasks are equal only when
 * `GenericTask.equals` finds the same task code and their poses are also equal.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.exercise.analysers.Analyser

class PoseTask : GenericTask<VisionUtils.VisionTaskCode, Analyser<*, *>?> {
	val pose : Percentage2.FromValue?
	override lateinit var taskCode : VisionUtils.VisionTaskCode
	constructor(taskCode : VisionUtils.TaskCode) : this(taskCode, null)
	
	constructor(taskCode : VisionUtils.VisionTaskCode, pose : Percentage2.FromValue?) : super(taskCode) {
		this.pose = pose
	}
	
	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is PoseTask) return false
		return if (super.equals(other)) {
			pose == other.pose
		} else {
			false
		}
	}
	
	/**
	 * Combines `GenericTask`'s hash, which is built from `taskCode`, with the pose hash; a null
	 * pose contributes 0.
	 */
	override fun hashCode() : Int {
		var result = super.hashCode()
		result = 31 * result + (pose?.hashCode() ?: 0)
		return result
	}
}
