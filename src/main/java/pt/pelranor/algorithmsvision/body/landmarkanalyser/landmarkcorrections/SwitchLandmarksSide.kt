package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Base correction that swaps landmarks between the right and left sides.
 */
open class SwitchLandmarksSide: LandmarkCorrection {
    /**
     * Set only by onBodySidesChanged. Subclasses use side!!, so it must be called before correct.
     */
    var side:BodySide? = null
    protected var previousRom:Angle? = null
    /**
     * When null, the control check always passes.
     */
    var controlTask: LandmarkCorrection.ControlTask? = null

    final override fun stop(){}

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        // Only the first side in the set is used. An empty set throws.
        side = bodySides.first()
        previousRom = null
    }

    /**
     * Given that the corrector is based on control of a rotational task, the check of whether or not
     * to correct gets evaluated based on the rotation of the control task
     */
    protected fun meetsControlTask(input: VisionInput, bodySide: BodySide):Boolean {
        val controlType = controlTask
        // A missing control task, or a control type other than ROM_BELOW or ROM_ABOVE, counts as
        // met.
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

    override fun correct(input: VisionInput){}

    /**
     * Swaps x, y, presence and confidence of each landmark between the right and left sides,
     * keeping the depth of each side.
     */
    protected fun swapLandmarkSides(input: VisionInput, affectedLandmarks: List<LandmarkName>){
        // Both sides are read before either is written, so the second write still uses the
        // original values. Each side keeps its own z.
        affectedLandmarks.forEach { landmarkName:LandmarkName ->
            val rightLandmark = input.getLandmark(landmarkName, BodySide.RIGHT)!!
            val leftLandmark = input.getLandmark(landmarkName, BodySide.LEFT)!!

            input.setLandmark(landmarkName,
                BodySide.RIGHT,
                Landmark(leftLandmark.x, leftLandmark.y, rightLandmark.z, leftLandmark.presence, leftLandmark.confidence))

            input.setLandmark(landmarkName,
                BodySide.LEFT,
                Landmark(rightLandmark.x, rightLandmark.y, leftLandmark.z, rightLandmark.presence, rightLandmark.confidence))
        }
    }

    companion object {
        val TAG : String = SwitchLandmarksSide::class.simpleName!!
    }
}
