/*
 * Returns the chest orientation as the signed 3D angle of the shoulder line when depth is present,
 * and otherwise falls back to a coarse 2D estimate of 0, -90 or 90 degrees. The fallback first
 * decides whether the shoulders look wide enough to mean the chest faces the camera, and only if
 * not uses the nose-to-ears direction to pick a side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvMemberUprightChestOrientation3dOr2dRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)
        // The fallback runs when either shoulder is missing or both shoulder z values are exactly
        // 0.0; one nonzero z is enough for the 3D path.
        if (shoulder == null || oppositeShoulder == null ||
            shoulder.z == 0.0 && oppositeShoulder.z == 0.0
        ) {
            // No depth available: estimate the orientation from 2D landmarks
            val shoulderWidth = packet.getSymmetricVector(LandmarkName.SHOULDER)
            val chestLength = packet.getLimbAngle(LimbName.CHEST)

            // A shoulder width above 0.35 of the getLimbAngle(CHEST) value returns 0; for example,
            // 0.2 over 0.5 is 0.4, which gives 0.
            if (shoulderWidth.toVector2D().length() / chestLength > 0.35) {
                return Angle.fromDegreesClamped(0.0)
            }
            val nose = packet.getPosition(LandmarkName.CAMERA_NOSE)
            val ear = packet.getMidpoint(LandmarkName.CAMERA_EAR).toVector2D()
            // A nose to the right of the ear midpoint in x counts as facing left and yields -90,
            // otherwise 90.
            val facingLeft = nose.minus(ear).x > 0.0
            return if (facingLeft) Angle.fromDegreesClamped(-90.0)
            else Angle.fromDegreesClamped(90.0)
        }
        // Reached only with both shoulders present, so no null check is needed on them here.
        return shoulder.minus(oppositeShoulder)
            .signedAngleInPlane(Vector3D.MINUS_X, Vector3D.MINUS_Y)
    }
}
