/*
 * Holds one visual cue setting and turns it into a VisualCueProvider. VisionConstraintEngine calls
 * createProvider with its pose provider as the auxiliary input and registers the result. The
 * builder requires a task and a type before it will build.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueUtils
import pt.pelranor.algorithmsvision.exercise.providers.Provider
import pt.pelranor.algorithmsvision.exercise.providers.VisualCueProvider

class VisualCueEstimatorTask(
    val task: VisualCueUtils.TaskCode,
    val threshold: Float?,
    val type: VisualCueTaskType,
    val enabled: Boolean,
    val repetitions: Int,
    val reversed: Boolean
) {
    /**
     * Only the task, side, auxiliary provider and threshold are passed on; type, enabled,
     * repetitions and reversed are not.
     */
    fun createProvider(instance: Instance, side: BodySide, auxiliaryProvider: Provider<*, *>) : VisualCueProvider {
        return VisualCueProvider(instance, task, side, auxiliaryProvider, threshold)
    }

    class Builder(){
        private var task: VisualCueUtils.TaskCode? = null
        /**
         * The task's field accepts null, but a task made by this builder always carries a value, 0
         * unless set.
         */
        var threshold: Float = 0f
        private var type: VisualCueTaskType? = null
        private var reversed: Boolean = false
        var enabled: Boolean = true
        var repetitions: Int = 1

        fun build() : VisualCueEstimatorTask {
            // Throws if setTask or setType was not called, so the following non-null assertions
            // hold.
            if(task == null || type == null)
                throw IllegalStateException("Visual cue task and type must be set")

            return VisualCueEstimatorTask(task!!, threshold, type!!, enabled, repetitions, reversed)
        }

        fun setTask(task: VisualCueUtils.TaskCode){
            this.task = task
        }

        fun setType(type: VisualCueTaskType){
            this.type = type
        }

    }

    enum class VisualCueTaskType{
        INITIAL_POSITION,
        GUIDE_EXECUTION_FOLLOWING_A_WM,
        NONE
    }

}
