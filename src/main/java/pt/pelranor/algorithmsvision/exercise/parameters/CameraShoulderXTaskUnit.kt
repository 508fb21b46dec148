/*
 * Reports the camera-side shoulder landmark's x coordinate as a range-of-motion value, reading the
 * coordinate directly as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraShoulderXTaskUnit: VisionRomAssessment() {


    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // Only the current packet is used. The !! throws when the camera-side shoulder landmark is
        // absent.
        val xShoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x
        return Angle.fromDegreesClamped(xShoulder)
    }
}
