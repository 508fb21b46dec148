/*
 * Declares the contract for landmark corrections: each is told when the tracked body sides change,
 * may rewrite a VisionInput in place through correct, and has a stop hook, with correct and stop
 * defaulting to no-ops.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionInput

interface LandmarkCorrection {

    enum class CorrectionType(val priority: Int) {
        PREDICTION(3),
        SIDE_SWITCH(2),
        SMOOTHING(1),
        JITTER(0),
        DEPTH(0),
        TRACKING(0)
    }

    /**
     * LandmarkPredictor overrides this to return true.
     */
    open fun isPredictive(): Boolean = false

    enum class ControlType {
        ROM_BELOW,
        ROM_ABOVE,
        ROM_INCREASING,
        ROM_DECREASING
    }
    class ControlTask(
        val controlType: ControlType,
        val romControlTask: RomTask,
        val limitRom: Angle
    )
    fun onBodySidesChanged(bodySides: Set<BodySide>)
    fun correct(input: VisionInput) {}
    fun stop() {}
}
