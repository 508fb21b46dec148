/*
 * Averages the negated camera y of the ankle, knee and hip landmarks, then divides that mean by
 * the chest limb angle of the reference packet. The reference packet is the one updated when
 * running starts.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllDistLegMeanBottomBorderWorldyChestStartRunningUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        // Example: y values of -0.6, -0.3 and 0.0 negate and average to (0.6 + 0.3 + 0.0) / 3 =
        // 0.3.
        val bottomBorder = (
                -packet.getPosition(LandmarkName.CAMERA_ANKLE).y +
                        -packet.getPosition(LandmarkName.CAMERA_KNEE).y +
                        -packet.getPosition(LandmarkName.CAMERA_HIP).y) / 3.0
        // refPacket must be non-null here, or the !! throws. The resulting ratio is stored as the
        // degree value of an Angle.
        return Angle.fromDegreesClamped(
            bottomBorder /
                    refPacket!!.getLimbAngle(LimbName.CHEST)
        )
    }

    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

}
