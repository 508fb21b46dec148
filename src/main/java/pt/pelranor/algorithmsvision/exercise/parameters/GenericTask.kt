package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.analysers.Analyser

/**
 * A task is identified by its task code. Subclasses supply where the code is stored.
 */
abstract class GenericTask<T : GenericTaskCode<*>?, A : Analyser<*, *>?>() {
	/**
	 * setTaskCode runs during superclass construction, before the subclass's own property
	 * initializers run.
	 */
	constructor(taskCode : GenericTaskCode<*>) : this() {
		setTaskCode(taskCode as T)
	}
	
	abstract fun getTaskCode() : T
	abstract fun setTaskCode(taskCode : T)
	
	/**
	 * Equality depends only on the task code, whatever the subclass.
	 */
	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		val other = other as? GenericTask<*, *>
		return other != null && getTaskCode() == other.getTaskCode()
	}
	
	/**
	 * Hashes only the task code, matching equals.
	 */
	override fun hashCode() : Int {
		return listOf(getTaskCode(), null).hashCode()
	}
}
