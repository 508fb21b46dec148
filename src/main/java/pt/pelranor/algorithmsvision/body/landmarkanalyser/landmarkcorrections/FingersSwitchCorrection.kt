/*
 * Undoes a thumb/index versus pinky/ring mix-up on one hand. When the hand's facing angle, taken
 * from the pinky and index bases, jumps by more than 160 degrees between consecutive frames that
 * meet the control task, each thumb-side camera landmark trades coordinates, presence and
 * confidence with the pinky-side landmark at the same list index. A frame that fails the control
 * task clears the stored angle, so the next frame only records one.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Switch the thumb/index and pinky/ring landmarks when there is a sudden big change of the angle between
 * the pinky base and the index base with respect to the positive side of the world x axis.
 */
class FingersSwitchCorrection : SwitchLandmarksSide() {

    /**
     * Paired by index with thumbIndexLandmarks. Both lists hold eight entries, so
     * CAMERA_PINKIE_BASE pairs with CAMERA_PALM_THUMB.
     */
    private val pinkyRingLandmarks = listOf(
        CAMERA_PINKIE_BASE, CAMERA_PINKIE_PROXIMAL, CAMERA_PINKIE_DISTAL, CAMERA_PINKIE_TIP,
        CAMERA_RING_BASE, CAMERA_RING_PROXIMAL, CAMERA_RING_DISTAL, CAMERA_RING_TIP
    )

    private val thumbIndexLandmarks = listOf(
        CAMERA_PALM_THUMB,
        CAMERA_THUMB_BASE, CAMERA_THUMB_MIDDLE, CAMERA_THUMB_TIP,
        CAMERA_INDEX_BASE, CAMERA_INDEX_PROXIMAL, CAMERA_INDEX_DISTAL, CAMERA_INDEX_TIP,
    )

    companion object {
        const val defaultIndex = 0

    }

    override fun correct(input: VisionInput) {
        if (meetsControlTask(input, side!!)) {

            val romTask = RomTask.CV_FACING_ANGLE_CAM_PINKIE_BASE_INDEX_BASE_WORLDX_WORLDXY
            val delta = romTask.getRom(input, side!!)
            val previousRomDelta = previousRom
            if (previousRomDelta != null) {
                val absDiff = (delta - previousRomDelta).abs()
                // For example, a previous angle of 10 and a current one of 175 differ by 165 and
                // trigger the swap. A difference of 150 does not.
                if (absDiff.degrees > 160) {
                    Logger.instance.debugLazy(TAG) { "absDiff: $absDiff" }
                    for (i in pinkyRingLandmarks.indices)
                    {
                        // Both originals are read before either write, so neither is lost. The !!
                        // throws if any listed landmark is missing for this side.
                        val oldThumbIndex = input.getLandmark(thumbIndexLandmarks[i], side!!)!!
                        val oldPinkieRing = input.getLandmark(pinkyRingLandmarks[i], side!!)!!
                        input.setLandmark(thumbIndexLandmarks[i], side!!, Landmark(x = oldPinkieRing.x,
                            y = oldPinkieRing.y, z = oldPinkieRing.z, presence = oldPinkieRing.presence,
                            confidence = oldPinkieRing.confidence))

                        input.setLandmark(pinkyRingLandmarks[i], side!!, Landmark(x = oldThumbIndex.x,
                            y = oldThumbIndex.y, z = oldThumbIndex.z, presence = oldThumbIndex.presence,
                            confidence = oldThumbIndex.confidence))
                    }
                }
            }
            // Read again after a possible swap, so the stored angle matches the corrected hand.
            previousRom  = romTask.getRom(input, side!!)

        } else {
            previousRom = null
        }
    }
}
