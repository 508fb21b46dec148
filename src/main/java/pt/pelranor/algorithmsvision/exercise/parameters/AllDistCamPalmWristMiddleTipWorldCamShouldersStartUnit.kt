/*
 * Reports how far the 2D camera distance from palm wrist to middle tip, divided by the 2D shoulder
 * width, has moved from its value in a reference packet. The same ratio is computed for the
 * current packet and for refPacket. Each ratio is stored as the degree value of an Angle, and the
 * difference is returned wrapped with Angle.DEGREES_180. The reference packet type asks for a
 * reference updated when running starts.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllDistCamPalmWristMiddleTipWorldCamShouldersStartUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val palmWrist = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val middleTip = packet.getLandmark(LandmarkName.CAMERA_MIDDLE_TIP)!!
        val angle = Angle.fromDegreesClamped(
            palmWrist.minus(middleTip).toVector2D().length() /
                    packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
        )
        // refPacket and both of its landmarks must be present, or the !! throws.
        val refPalmWrist = refPacket!!.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val refMiddleTip = refPacket.getLandmark(LandmarkName.CAMERA_MIDDLE_TIP)!!
        val refAngle = Angle.fromDegreesClamped(
            refPalmWrist.minus(refMiddleTip).toVector2D().length() /
                    refPacket.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D()
                        .length()
        )
        // Example: a current ratio of 0.9 and a reference ratio of 0.6 give 0.3, which is then
        // passed through wrapDegrees before it is returned.
        return Angle.fromDegrees(
            Angle.wrapDegrees(
                angle.degrees - refAngle.degrees,
                Angle.DEGREES_180.degrees
            )
        )
    }

    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

}
