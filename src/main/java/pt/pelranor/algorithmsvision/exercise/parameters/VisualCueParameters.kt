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
        val reversed: Boolean,
        /** Code of the cue's task; cues with the same code draw on the same canvas. */
        val taskCode: Int,
        /** Whether the cue keeps the canvas while a queued cue with its task code waits. */
        val isShareable: Boolean = false,
        /** Whether the cue is shown on every body side in turn rather than on the first only. */
        val sequential: Boolean = false
) {
    /**
     * Shows only the type and the drawable. Two cues that differ only in enabled, threshold,
     * repetitions or reversed print the same.
     */
    override fun toString(): String {
        return "Visual cue of type $visualCueType with parameters:$drawable"
    }
}
