package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

/**
 * Contains the configuration parameters of a visual cue.
 *
 * @see VisualCueEstimatorTask
 */
data class VisualCueParameters(
        val drawable: VisualCueDrawable?,
        val visualCueType: VisualCueEstimatorTask.VisualCueTaskType,
        val enabled: Boolean,
        val threshold: Int,
        val repetitions: Int,
        val reversed: Boolean
) {
    /**
     * Shows only the type and the drawable. Two cues that differ only in enabled, threshold,
     * repetitions or reversed print the same.
     */
    override fun toString(): String {
        return "Visual cue of type $visualCueType with parameters:$drawable"
    }
}
