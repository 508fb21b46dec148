/*
 * Measures how far the elbow lies from the shoulder along camera y, as a fraction of the vertical
 * span from shoulder to hip.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ElbowToShoulderVerticalDistanceRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val elbow = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.y
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!.y
        // For example, shoulder 0.3, hip 0.7 and elbow 0.5 give 0.2/0.4 = 0.5, which is carried as
        // degrees.
        return Angle.fromDegreesClamped((elbow - shoulder) / (hip - shoulder))
    }
}
