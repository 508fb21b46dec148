package pt.pelranor.algorithmsvision.exercise.parameters


/**
 * A task is identified by its task code. Subclasses supply where the code is stored.
 */
abstract class GenericTask<T : GenericTaskCode<*>?, A>() {
	/**
	 * The task code is set during superclass construction, before the subclass's own property
	 * initializers run.
	 */
	constructor(taskCode : GenericTaskCode<*>) : this() {
		this.taskCode = taskCode as T
	}
	
	abstract var taskCode : T
	
	/**
	 * Equality depends only on the task code, whatever the subclass.
	 */
	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		val other = other as? GenericTask<*, *>
		return other != null && taskCode == other.taskCode
	}
	
	/**
	 * Hashes only the task code, matching equals.
	 */
	override fun hashCode() : Int {
		return listOf(taskCode, null).hashCode()
	}
}
