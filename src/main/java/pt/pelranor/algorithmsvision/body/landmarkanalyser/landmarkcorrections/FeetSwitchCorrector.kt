package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Switch the foot landmarks when there is a sharp change on the foot y axis.
 */
class FeetSwitchCorrector : SwitchLandmarksSide() {
    private val affectedLandmarks = listOf(
        LandmarkName.KNEE,
        LandmarkName.CAMERA_KNEE,
        LandmarkName.ANKLE,
        LandmarkName.CAMERA_ANKLE,
        LandmarkName.CAMERA_HEEL,
        LandmarkName.HEEL,
        LandmarkName.FOOT_INDEX,
        LandmarkName.CAMERA_FOOT_INDEX
    )

    /**
     * If there is a change bigger than this threshold between the rom of two consecutive
     * frames with opposite signs, then consider that the foot landmarks are swapped.
     */
    private val romChangeThreshold = 0.25

    /**
     * The rom change threshold only applies if the absolute previous rom is greater than this value.
     */
    private val romThreshold = 0.15

    /**
     * The stored rom is cleared so a frame from the old side set is never compared with one from
     * the new set.
     */
    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        super.onBodySidesChanged(bodySides)
        previousRom = null
    }

    override fun correct(input: VisionInput) {
        if (meetsControlTask(input, side!!)) {

            val romTask = RomTask.FEET_Y_DISPLACEMENT
            val delta = romTask.getRom(input, side!!)
            val previousRomDelta = previousRom?.degrees
            // Swaps only on a sign flip where the previous rom exceeded 0.15 in magnitude and the
            // jump exceeds 0.25. For example, 0.2 to -0.1 jumps 0.3 and swaps, while 0.1 to -0.3
            // does not.
            if (previousRomDelta != null && delta.degrees * previousRomDelta < 0 &&
                abs(previousRomDelta) > romThreshold &&  abs(delta.degrees - previousRomDelta) > romChangeThreshold) {
               swapLandmarkSides(input, affectedLandmarks)
            }
            // Taken after any swap, so the next comparison uses the corrected feet.
            previousRom = romTask.getRom(input, side!!)
        }else {
            previousRom = null
        }
    }
}
