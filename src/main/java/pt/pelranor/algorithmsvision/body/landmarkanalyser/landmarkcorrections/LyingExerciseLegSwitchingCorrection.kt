/*
 * Detects frames in a lying exercise where the legs have traded body sides and swaps the leg
 * landmarks back. It compares the sideways hip flexion of the tracked side and of its opposite
 * against the previous frame, whose values reset when body sides change. It uses side,
 * meetsControlTask and swapLandmarkSides from SwitchLandmarksSide.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class LyingExerciseLegSwitchingCorrection(threshold: Float, limit: Float): SwitchLandmarksSide() {

    private val legLandmarks = listOf(LandmarkName.ANKLE, LandmarkName.CAMERA_ANKLE,
        LandmarkName.KNEE, LandmarkName.CAMERA_KNEE,
        LandmarkName.FOOT_INDEX, LandmarkName.CAMERA_FOOT_INDEX,
        LandmarkName.HEEL, LandmarkName.CAMERA_HEEL)
    private var previousSideRom: Angle? = null
    private var previousOppositeRom: Angle? = null
    private val romThreshold = Angle.fromDegrees(threshold.toDouble())
    private val romLimit = Angle.fromDegrees(limit.toDouble())
    private val logTag = LyingExerciseLegSwitchingCorrection::class.simpleName ?: "LyingExerciseLegSwitchingCorrection"

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        super.onBodySidesChanged(bodySides)
        previousSideRom = null
        previousOppositeRom = null
    }

    override fun correct(input: VisionInput) {
        // side!! requires side to be set before correct is called.
        if (!meetsControlTask(input, side!!)) {
            previousRom = null
            return
        }
        val romTask = RomTask.CAMERA_SIDEWAYS_HIP_FLEXION
        val rom = romTask.getRom(input, side!!)
        val oppositeRom = romTask.getRom(input, side!!.opposite)

        if (previousSideRom != null && previousOppositeRom != null) {
            val sideRomDelta = (rom - previousSideRom!!).abs()
            val oppositeRomDelta = (oppositeRom - previousOppositeRom!!).abs()
            // Both legs must jump by more than the threshold, and each new angle must lie within
            // the limit of the other leg's previous angle. With threshold 20°, limit 10°, previous
            // 30° and 90°, and new 88° and 32°, both deltas are 58° and both cross gaps are 2°, so
            // the legs swap.
            if (sideRomDelta.isGreaterThan(romThreshold) && oppositeRomDelta.isGreaterThan(romThreshold)) {
                if ((oppositeRom - previousSideRom!!).abs().isLessThan(romLimit) &&
                    (rom - previousOppositeRom!!).abs().isLessThan(romLimit)) {
                    Logger.instance.debugLazy(logTag) {
                        "Swapping legs"
                    }
                    swapLandmarkSides(input, legLandmarks)
                }
            }
        }
        // The angles are read again after a possible swap, so the stored values describe the
        // corrected landmarks.
        previousOppositeRom = romTask.getRom(input, side!!.opposite)
        previousSideRom = romTask.getRom(input, side!!)
    }

}
