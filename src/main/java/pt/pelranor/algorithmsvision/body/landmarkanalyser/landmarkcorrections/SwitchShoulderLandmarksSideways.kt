/*
 * Swaps the depths of one side's arm, hand and hip landmarks whenever that side's full trunk
 * rotation changes sign between consecutive frames that pass the control task.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class SwitchShoulderLandmarksSideways : SwitchLandmarksSideWithDepthCorrection() {

    val landmarksToSwitch: List<LandmarkName> = listOf(
       LandmarkName.SHOULDER,
       LandmarkName.CAMERA_SHOULDER,
       LandmarkName.ELBOW,
       LandmarkName.CAMERA_ELBOW,
       LandmarkName.WRIST,
       LandmarkName.CAMERA_WRIST,
       LandmarkName.CAMERA_HIP,
       LandmarkName.HIP,
       LandmarkName.CAMERA_INDEX,
       LandmarkName.INDEX,
       LandmarkName.CAMERA_PINKY,
       LandmarkName.PINKY,
       LandmarkName.CAMERA_THUMB,
       LandmarkName.THUMB
    )

    override fun correct(input: VisionInput) {
        if (!meetsControlTask(input, side!!)) {
            // Clearing the previous reading means the first passing frame after a failure only
            // records a baseline and cannot trigger a swap.
            previousRom = null
            return
        }
        val romFullRotation = RomTask.FULL_TRUNK_ROTATION_GLOBAL_SIDE_DEPENDANT.getRom(input, side!!)
        // A negative product means the sign flipped: 12° then -8° gives -96 and swaps. A zero
        // reading on either frame never swaps.
        if (previousRom != null && romFullRotation.degrees * previousRom!!.degrees < 0) {
            swapLandmarkDepths(input, landmarksToSwitch)
        }
        // This is read again after any swap, so the next frame is compared with the landmarks as
        // they now stand.
        previousRom = RomTask.FULL_TRUNK_ROTATION_GLOBAL_SIDE_DEPENDANT.getRom(input, side!!)
    }

}
