/*
 * Computes a ratio for the camera-side ankle against the opposite knee: the distance between those
 * landmarks divided by the packet's CHEST value from getLimbAngle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllPosAnkleOppositeKneeRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val opposite_knee = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_KNEE)
        val ankle = packet.getPosition(LandmarkName.CAMERA_ANKLE)
        // The quotient is a plain ratio carried as the Angle's degree value, not a geometric
        // angle.
        return Angle.fromDegreesClamped(
            opposite_knee.distanceTo(ankle)/packet.getLimbAngle(LimbName.CHEST)
        )
    }

}
