/*
 * Immediate event with a constraint message and visual cue type, dispatched inside post without
 * queueing.
 */
package pt.pelranor.algorithmsvision.eventmanager

import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

class StartVisualCueEvent(val constraintMessage: String, val visualCueType: VisualCueEstimatorTask.VisualCueTaskType) : Event(true)
