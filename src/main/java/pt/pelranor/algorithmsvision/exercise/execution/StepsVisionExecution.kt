/*
 * Runs a vision exercise as a sequence of steps, one motor task per step. Each end of repetition
 * moves to the next step, resets all feedback engines and active tasks, and getActiveTasks exposes
 * only the current step's task.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.util.functions.TriConsumer

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise

class StepsVisionExecution(
    instance: Instance,
    exercise: Exercise,
    builder: VisionExecution.VisionBuilder
) : VisionExecution(instance, exercise, builder) {


    /**
     * Zero-based step index, capped at the last motor task index and set back to 0 by onReset.
     */
    private var currentStepIndex = 0

    override fun onEndOfRepetition(endOfRepType: StateMachineExecution.EndOfRepetitionType) {
        // The base always receives MAX_ROM, whatever type was passed in.
        super.onEndOfRepetition(StateMachineExecution.EndOfRepetitionType.MAX_ROM)

        // On the last step the index stays put, so further repetitions repeat the final task.
        if ( currentStepIndex < (exercise.motorTasks.size - 1)) {
            currentStepIndex++
        }

        // Reset every feedback engine before the next step starts
        val group = feedbackEngines
        group.engineMap.forEachEntry(TriConsumer { _, _, engines -> engines?.forEach { it.constraintEngine.reset() } })
        group.engines.clear()
        resetActiveTasks()
    }

    override fun onReset() {
        currentStepIndex = 0
    }

    /**
     * One-based step number, for example 2 while on the second step.
     */
    override fun getMinimumValue(): Float = currentStepIndex + 1f

    // Only the task of the current step is evaluated
    override fun getActiveTasks(): List<Execution.SidedTask> {
            val tasks = mutableListOf<Execution.SidedTask>()
            // Returns an empty list when there are fewer active tasks than the step index
            // requires.
            if (activeTasks.size > currentStepIndex) {
                tasks.add(activeTasks[currentStepIndex])
            }
            return tasks
        }


    class VisionStepsBuilder : VisionExecution.VisionBuilder() {
        override fun create(instance: Instance, exercise: Exercise): Execution {
            return StepsVisionExecution(instance, exercise, this)
        }

        /**
         * Equal only to another VisionStepsBuilder that the base equality also accepts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisionStepsBuilder) return false
            if (!super.equals(other)) return false
            return true
        }
    }


}
