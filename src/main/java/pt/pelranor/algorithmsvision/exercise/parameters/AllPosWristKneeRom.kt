/*
 * Computes a ratio for the camera-side wrist against the camera-side knee: the distance between
 * those landmarks divided by the packet's CHEST value from getLimbAngle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllPosWristKneeRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val wrist = packet.getPosition(LandmarkName.CAMERA_WRIST)
        val knee = packet.getPosition(LandmarkName.CAMERA_KNEE)
        // The quotient travels as the degree value of the returned Angle, not as an angle.
        return Angle.fromDegreesClamped(
            wrist.distanceTo(knee)/packet.getLimbAngle(LimbName.CHEST)
        )
    }

}
