/*
 * Derives a limb orientation from pose landmarks. For the chest, upper leg and lower leg, it
 * builds forward, right and up axes from landmark differences and passes them to Quaternion. Any
 * other limb gets the identity rotation. Forward and right both go through the private axis remap,
 * and up is their cross product, so every axis lies in the remapped frame.
 */
package pt.pelranor.algorithmsvision.vision.inputprocessing

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.SourceLimb
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacket
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D

class FullBodyInertialMotionPacketModel : LandmarkToInertialMotionPacketModel {
    // Axis remap of a Vector3D: (x, y, z) → (-z, -x, -y).
    private fun Vector3D.negated() = Vector3D(-this.z, -this.x, -this.y)
    /**
     * Each landmark is read with !!, so a frame missing any required one throws
     * NullPointerException; index is not read here.
     */
    override fun toMotionPacket(
        landmarks: TwoKeysHashMap<LandmarkName, BodySide, Landmark>,
        name: LimbName,
        side: BodySide,
        index: Int
    ) = when(name.sourceLimb) {
        SourceLimb.CHEST -> {
            // Forward — mid-shoulder → mid-hip, remapped.
            // Right   — right shoulder → left shoulder, remapped and made perpendicular to Forward.
            // Up = Forward × Right.
            val midShoulder = landmarks.get(LandmarkName.SHOULDER, BodySide.RIGHT)!!
                .plus(landmarks.get(LandmarkName.SHOULDER, BodySide.LEFT)!!)
                .scaled(0.5)
            val midHip = landmarks.get(LandmarkName.HIP, BodySide.RIGHT)!!
                .plus(landmarks.get(LandmarkName.HIP, BodySide.LEFT)!!)
                .scaled(0.5)
            // Example: shoulders at (0,0,0) and (2,0,0) average to (1,0,0). The remap sends
            // (1,2,3) to (-3,-1,-2).
            val forward = (midHip.minus(midShoulder))
                .normalized().negated()
            val right = landmarks.get(LandmarkName.SHOULDER, BodySide.LEFT)!!
                .minus(landmarks.get(LandmarkName.SHOULDER, BodySide.RIGHT)!!).negated()
                .projectOntoPlane(forward)  // removes any spine-parallel component
                .normalized()
            val up = forward.cross(right)
            InertialMotionPacket(Quaternion(forward, right, up))
        }
        // Forward uses the requested side's hip and knee, but right always uses both hips, so both
        // thighs share one lateral axis.
        SourceLimb.UPPER_LEG -> {
            // Forward — bone axis hip → knee
            val forward = landmarks.get(LandmarkName.KNEE, side)!!
                .minus(landmarks.get(LandmarkName.HIP, side)!!)
                .normalized().negated()
            // Right — right hip → left hip, projected to stay perpendicular
            val right = landmarks.get(LandmarkName.HIP, BodySide.LEFT)!!
                .minus(landmarks.get(LandmarkName.HIP, BodySide.RIGHT)!!).negated()
                .projectOntoPlane(forward)
                .normalized()
            val up = forward.cross(right)
            InertialMotionPacket(Quaternion(forward, right, up))
        }
        // The remap comes before normalizing here. This matches the upper-leg order in effect,
        // because the remap only reorders and negates components and keeps the length.
        SourceLimb.LOWER_LEG -> {
            // Forward — bone axis knee → ankle
            val forward = landmarks.get(LandmarkName.ANKLE, side)!!
                .minus(landmarks.get(LandmarkName.KNEE, side)!!)
                .negated().normalized()
            // Right — right hip → left hip, projected to stay perpendicular
            val right = landmarks.get(LandmarkName.HIP, BodySide.LEFT)!!
                .minus(landmarks.get(LandmarkName.HIP, BodySide.RIGHT)!!).negated()
                .projectOntoPlane(forward)
                .normalized()
            val up = forward.cross(right)
            InertialMotionPacket(Quaternion(forward, right, up))
        }
        else -> InertialMotionPacket(Quaternion.IDENTITY)
    }
}
