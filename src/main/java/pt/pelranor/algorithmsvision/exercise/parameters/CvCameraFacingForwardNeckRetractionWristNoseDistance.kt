package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraFacingForwardNeckRetractionWristNoseDistance : VisionRomAssessment() {

    //  wrist height defined by its distance to the nose. The total body segment width is used for scaling.
    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle  {
        // A missing wrist or nose landmark throws here; there is no zero fallback.
        val wristPos = current.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val nosePos = current.getLandmark(LandmarkName.CAMERA_NOSE)!!
        val totalSegWidth = current.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).length()
        // The ratio has no scale: e.g. a nose-to-wrist distance of 30 over a shoulder width of 40
        // gives 0.75, which is returned as 0.75 degrees.
        val ratio = nosePos.distanceTo(wristPos) / totalSegWidth
        return  Angle.fromDegrees(ratio)
    }

}
