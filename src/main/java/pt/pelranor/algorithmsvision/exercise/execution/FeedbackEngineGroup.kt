/*
 * Builds one FeedbackEngine for every feedback of every motor task and every requested body side.
 * The engines are grouped in a map keyed by task index and side. All the work happens in the
 * constructor, so the map is complete as soon as the object exists.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.analysers.FeedbackEngine
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import app.metrics4.TwoKeysHashMap

class FeedbackEngineGroup(instance: Instance, exercise: Exercise, sides: Set<BodySide>) {
    val engineMap: TwoKeysHashMap<Int, BodySide, MutableSet<FeedbackEngine>> = TwoKeysHashMap()
    val engines: MutableSet<FeedbackEngine> = HashSet()

    init {
        for (task in exercise.motorTasks) {
            for (side in sides) {
                val feedbacks = task.feedbacks
                val index = task.index
                for (feedback in feedbacks.feedbacks) {
                    // A set is created on the first feedback for an index and side, so a task with
                    // no feedbacks gets no entry, and tasks sharing an index add to one set.
                    if (!engineMap.contains(index, side)) engineMap.put(index, side, HashSet())
                    engineMap[index, side]!!.add(FeedbackEngine(instance, feedback, side))
                }
            }
        }
    }

    companion object {
        private val TAG = FeedbackEngineGroup::class.simpleName!!
    }
}
