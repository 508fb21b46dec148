/*
 * Returns 1 degree as a flag when a hand-to-back pose looks compensated and 0 otherwise, comparing
 * the current frame with a reference packet taken when running starts. Any one of four checks sets
 * the flag: the wrist is not far enough behind the hip plane, the forearm ratio is high, wrist
 * presence has dropped from the reference, or wrist presence is low.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandToBackComplementaryTaskUnit(): VisionRomAssessment() {

    /**
     * Asks for a reference packet refreshed when running starts; the presence and forearm checks
     * read from it.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        val hip = packet.getLandmark(LandmarkName.HIP)!!
        val presence = packet.getLandmark(LandmarkName.WRIST)!!.presence
        // Requires a reference packet that has a wrist landmark, or `!!` throws.
        val referencePresence = referencePacket!!.getLandmark(LandmarkName.WRIST)!!.presence
        // Positive when the wrist is less present now than in the reference; for example, 0.9 then
        // 0.6 gives 0.3, which passes the 0.2 threshold below.
        val presenceDiff = referencePresence - presence
        // Signed distance from the wrist to a plane through the hip whose normal is +Z.
        val distance = wrist.planeDistance(Vector3D.PLUS_Z.planeEquation(hip))

        // Check distance backwards
        var backCompensation = false
        // A distance of -0.1 sets the flag, while -0.2 leaves it clear.
        if (distance > -0.15f) {
            backCompensation = true
        }

        val forearmName = LimbName.FOREARM
        val limbAngle = packet.getLimbAngle(forearmName)
        // Divides the reference forearm's 2D length by the current forearm angle; a larger ratio
        // means a smaller current angle relative to the reference length.
        val angleConstant = referencePacket.getCameraLimbVector(forearmName).toVector2D().length() / limbAngle
        if (angleConstant > 1.35f) {
            backCompensation = true
        }

        if (presenceDiff > 0.2f) {
            backCompensation = true
        }

        if (presence < 0.5f) {
            backCompensation = true
        }

        // The checks are combined with OR, so their order does not matter; the result is a flag,
        // not a measured angle.
        return if (backCompensation) Angle.fromDegrees(1.0f) else Angle.fromDegrees(0.0f)
    }

}
