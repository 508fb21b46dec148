/*
 * Estimates a standing-row arm angle from one arm's foreshortening in the camera image. Upper-arm
 * and forearm lengths come from the reference packet, while shoulder, elbow and wrist positions
 * come from the current packet. The elbow is clamped to at least one forearm length from the wrist
 * along x, and the shoulder-to-elbow length over the reference upper-arm length, signed by x,
 * becomes a cosine.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import kotlin.math.sign
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions

class CvSidewaysStandingRow(val side: BodySide) : VisionRomAssessment() {
    /**
     * The reference packet is refreshed when running starts, and computeRom dereferences it with
     * !!, so a null reference throws.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val shoulderNosev = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulderNosev = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!

        val outUpperArm: Vector2D;
        val outForearm: Vector2D;

        val outShoulder : Vector2D
        val outWrist : Vector2D
        val outElbow : Vector2D

        var outSide = side

        // When SHOULDER has the larger z, the opposite arm is read and outSide flips so the
        // left/right branch matches the arm actually used.
        if (shoulderNosev.z > oppositeShoulderNosev.z) {
            outUpperArm = referencePacket!!.getCameraLimbVector(LimbName.OPPOSITE_UPPER_ARM).toVector2D()
            outForearm = referencePacket.getCameraLimbVector(LimbName.OPPOSITE_FOREARM).toVector2D()

            outShoulder = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_SHOULDER)
            outWrist = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_WRIST)
            outElbow = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_ELBOW)

            outSide = outSide.opposite

        } else {
            outUpperArm = referencePacket!!.getCameraLimbVector(LimbName.UPPER_ARM).toVector2D()
            outForearm = referencePacket.getCameraLimbVector(LimbName.FOREARM).toVector2D()

            outShoulder = packet.getPosition(LandmarkName.CAMERA_SHOULDER)
            outWrist = packet.getPosition(LandmarkName.CAMERA_WRIST)
            outElbow = packet.getPosition(LandmarkName.CAMERA_ELBOW)
        }

        val wristX = outWrist.x
        val elbowY = outElbow.y
        val elbowX = outElbow.x

        val referenceElbow : Vector2D

        if (outSide == BodySide.LEFT) {

            // If the elbow sits farther left than one forearm length from the wrist it is kept;
            // otherwise a virtual elbow is placed at that distance, with the elbow's y.
            referenceElbow = if (elbowX < wristX - outForearm.length()) {
                outElbow
            } else {
                Vector2D(wristX - outForearm.length(), elbowY)
            }

            val vectorReference = referenceElbow.minus(outShoulder)

            // angle cosine = distanceReference/distanceMax

            val sign = vectorReference.x.sign
            // Example: a reference length of 0.15 against an upper arm of 0.30 with positive x
            // gives 0.5, the cosine of 60 degrees; negative x gives -0.5.
            var ratio = (vectorReference.length() / outUpperArm.length()) * sign

            // Clamping keeps the ratio a valid cosine when the current arm looks longer than the
            // reference arm.
            if (ratio > 1) ratio = 1.0
            if (ratio < -1) ratio = -1.0

            return AngleConversions.fromCosine(ratio, Angle)

        } else {
            // Mirror of the left branch: the elbow is kept only when it lies more than one forearm
            // length to the right of the wrist.
            referenceElbow = if (elbowX > wristX +
                outForearm.length()) {
                outElbow
            } else {
                Vector2D(wristX + outForearm.length(), elbowY)
            }

            // The vector is reversed to run from elbow to shoulder, so the x sign follows the
            // mirrored layout.
            val vectorReference = outShoulder.minus(referenceElbow)

            // angle cosine = distanceReference/distanceMax

            val sign = vectorReference.x.sign
            var ratio = (vectorReference.length() / outUpperArm.length()) * sign

            if (ratio > 1) ratio = 1.0
            if (ratio < -1) ratio = -1.0

            return AngleConversions.fromCosine(ratio, Angle)
        }
    }
}
