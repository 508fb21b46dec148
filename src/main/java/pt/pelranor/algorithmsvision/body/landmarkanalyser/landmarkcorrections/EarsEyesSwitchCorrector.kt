/*
 * Swaps the ear and eye landmarks, plain and camera, whenever the sign of the ears' x displacement
 * flips between consecutive frames that meet the control task. A failing frame clears the stored
 * value, so no swap can follow it.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Switch the ears and eyes when their order on the x axis changes.
 */
class EarsEyesSwitchCorrector: SwitchLandmarksSide() {

    private val affectedLandmarks = listOf(LandmarkName.EAR,
        LandmarkName.CAMERA_EAR, LandmarkName.EYE, LandmarkName.CAMERA_EYE)

    override fun correct(input: VisionInput) {
        if (meetsControlTask(input, side!!)) {

            val romTask = RomTask.EARS_X_DISPLACEMENT
            val delta = romTask.getRom(input, side!!)
            val previousRomDelta = previousRom?.degrees
            // A negative product means opposite signs, e.g. 0.1 then -0.05 gives -0.005. A zero on
            // either frame never swaps.
            if (previousRomDelta != null && delta.degrees * previousRomDelta < 0) {
               swapLandmarkSides(input, affectedLandmarks)
            }
            // Recomputed after any swap, so the next comparison uses the landmarks as they leave
            // this frame.
            previousRom = romTask.getRom(input, side!!)
        }else {
            previousRom = null
        }
    }
}
