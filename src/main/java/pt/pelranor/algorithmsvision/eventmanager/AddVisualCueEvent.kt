/*
 * Immediate event that carries a constraint message, the constraint engines keyed by body side and
 * the visual cue type, so EventBus.post dispatches it at once instead of queueing it.
 */
package pt.pelranor.algorithmsvision.eventmanager

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

class AddVisualCueEvent(val constraintMessage: String, val constraintEngines: Map<BodySide, ConstraintEngine<*, *>>,
                               val visualCueType: VisualCueEstimatorTask.VisualCueTaskType)
    : Event(true)
