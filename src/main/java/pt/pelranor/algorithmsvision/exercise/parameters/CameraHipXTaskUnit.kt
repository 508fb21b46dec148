/*
 * Turns the camera-side hip landmark's raw x coordinate into a range-of-motion value by reading
 * that coordinate as a number of degrees, so the result tracks a position rather than a joint
 * angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraHipXTaskUnit: VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // The !! throws if the packet has no camera-side hip landmark. The reference packet is
        // never read.
        val xHip = visionMotionPacket.getLandmark(LandmarkName.CAMERA_HIP)!!.x
        return Angle.fromDegreesClamped(xHip)
    }
}
