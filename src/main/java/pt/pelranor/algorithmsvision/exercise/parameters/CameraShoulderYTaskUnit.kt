/*
 * Reports the camera-side shoulder landmark's y coordinate as a range-of-motion value, with the
 * coordinate taken directly as a degree count.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * The Y value is mapped to degree
 */
class CameraShoulderYTaskUnit: VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // For example, a y of 0.42 becomes an angle of 0.42 degrees before clamping. A missing
        // landmark throws at the !!.
        val yShoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.y
        return Angle.fromDegreesClamped(yShoulder)
    }
}
