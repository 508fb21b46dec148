/*
 * Reports the camera-side hip landmark's y coordinate as a range-of-motion value by reading the
 * coordinate as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraHipYTaskUnit: VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // The local is named xHip but holds the landmark's y value. A missing landmark throws at
        // the !!.
        val xHip = visionMotionPacket.getLandmark(LandmarkName.CAMERA_HIP)!!.y
        return Angle.fromDegreesClamped(xHip)
    }
}
