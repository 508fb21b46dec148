/*
 * Base for side corrections that swap whole landmarks, depth included, between the right and left
 * sides. It holds the chosen side, the previous frame's ROM that subclasses use for sign
 * comparisons, and an optional control task. onBodySidesChanged sets the side and clears that ROM,
 * and subclasses check meetsControlTask before swapping.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

open class SwitchLandmarksSideWithDepthCorrection:LandmarkCorrection {
    private val tag: String = SwitchLandmarksSide::class.simpleName!!

    final override fun stop() {}

    var side: BodySide? = null
    protected var previousRom: Angle? = null
    var controlTask: LandmarkCorrection.ControlTask? = null
    final override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        // Being final, this reset cannot be changed by subclasses; only the first element is used,
        // and first() throws NoSuchElementException on an empty set.
        side = bodySides.first()
        previousRom = null
    }

    /**
     * Given that the corrector is based on control of a rotational task, the check of whether or not
     * to correct gets evaluated based on the rotation of the control task
     */
    protected fun meetsControlTask(input: VisionInput, bodySide: BodySide):Boolean {
        val controlType = controlTask
        // With no control task the check passes. ROM_BELOW and ROM_ABOVE compare strictly, so a
        // ROM equal to limitRom fails both. Any other control type yields null, which the elvis
        // turns into true.
        val controlMet = controlType?.let {
            if (it.controlType == LandmarkCorrection.ControlType.ROM_BELOW) {
                it.romControlTask.getRom(input, bodySide).isLessThan(it.limitRom)
            } else if (it.controlType == LandmarkCorrection.ControlType.ROM_ABOVE) {
                it.romControlTask.getRom(input, bodySide).isGreaterThan(it.limitRom)
            } else {
                null
            }
        } ?: true
        return controlMet


    }

    /**
     * Swaps each whole landmark, depth included, between the right and left sides.
     */
    protected fun swapLandmarkDepths(input: VisionInput, affectedLandmarks: List<LandmarkName>) {
        affectedLandmarks.forEach { landmarkName: LandmarkName ->
            val rightLandmark = input.getLandmark(landmarkName, BodySide.RIGHT)
            val leftLandmark = input.getLandmark(landmarkName, BodySide.LEFT)!!

            // Both sides are read before either write, so the left side receives the original
            // right landmark.
            input.setLandmark(landmarkName,
                    BodySide.RIGHT,
                    Landmark(
                            x = leftLandmark.x,
                            y = leftLandmark.y,
                            z = leftLandmark.z,
                            presence = leftLandmark.presence,
                            confidence = leftLandmark.confidence))

            input.setLandmark(landmarkName,
                    BodySide.LEFT,
                    Landmark(
                            x = rightLandmark!!.x,
                            y = rightLandmark.y,
                            z = rightLandmark.z,
                            presence = rightLandmark.presence,
                            confidence = rightLandmark.confidence))
        }
    }
}
