/*
 * Sideways-lying variant of the shoulder switch that tracks the sign of the shoulders'
 * z-displacement ROM. On a sign change it swaps whole landmarks, depth included, for the shoulder
 * chain. It swaps the hips the same way when their z-displacement sign opposes the shoulders'.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class ShoulderSwitchCorrectionSidewaysLying: SwitchLandmarksSideWithDepthCorrection() {
    private val shoulderLandmarks = listOf(LandmarkName.SHOULDER,LandmarkName.CAMERA_SHOULDER,LandmarkName.ELBOW,LandmarkName.CAMERA_ELBOW,LandmarkName.WRIST,LandmarkName.CAMERA_WRIST)
    private val hipLandmarks = listOf(LandmarkName.CAMERA_HIP,LandmarkName.HIP)
    override fun correct(input: VisionInput) {
        // When the control task fails, the stored ROM is cleared so no flip is detected against a
        // stale frame.
        if(!meetsControlTask(input, side!!)){
            previousRom = null
            return
        }
        val shoulderRotationTask = RomTask.SHOULDERS_Z_DISPLACEMENT
        val hipRotationTask = RomTask.HIPS_Z_DISPLACEMENT
        val shoulderXCoordinate = shoulderRotationTask.getRom(input, side!!)
        if(previousRom != null){
            val product = shoulderXCoordinate.degrees * (previousRom!!).degrees
            // A product below zero means opposite signs; a zero value on either frame never
            // triggers a swap.
            if(product<0){
                swapLandmarkDepths(input, shoulderLandmarks)
            }
        }
        previousRom = shoulderRotationTask.getRom(input, side!!)
        val hipXCoordinate = hipRotationTask.getRom(input,side!!)
        val hipXCoordinateProduct = previousRom!!.degrees * hipXCoordinate.degrees
        if(hipXCoordinateProduct<0){
            swapLandmarkDepths(input, hipLandmarks)
        }
    }
}
