/*
 * Computes a ratio for the opposite camera wrist against the camera-side ankle: the distance
 * between those landmarks divided by the packet's CHEST value from getLimbAngle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllPosWristOppositeAnkleRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val opposite_wrist = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_WRIST)
        val ankle = packet.getPosition(LandmarkName.CAMERA_ANKLE)
        // The wrist and ankle come from opposite body sides, and the quotient is carried as the
        // Angle's degree value.
        return Angle.fromDegreesClamped(
            opposite_wrist.distanceTo(ankle)/packet.getLimbAngle(LimbName.CHEST)
        )
    }

}
