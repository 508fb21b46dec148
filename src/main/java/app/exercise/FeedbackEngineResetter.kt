/*
 * Returns every feedback engine in the given set to its starting feedback state, re-enabling
 * analysis and zeroing the last sign update time; a null set leaves everything unchanged.
 */
package app.exercise

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.analysers.FeedbackEngine

class FeedbackEngineResetter: (Int, BodySide, Set<FeedbackEngine>?) -> Unit {
    override fun invoke(
        phaseIndex: Int,
        side: BodySide,
        feedbackEngines: Set<FeedbackEngine>?
    ) {
        feedbackEngines?.forEach { engine: FeedbackEngine ->
            engine.feedbackUpdater.reset()
            engine.feedbackAnalysisDisabled = false
            engine.lastSignUpdateTime = 0
        }
    }
}
