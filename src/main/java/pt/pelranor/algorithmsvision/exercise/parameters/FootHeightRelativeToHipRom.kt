/*
 * Returns a signed angle for the relation vector between the HIP landmark and the ANKLE landmark.
 * The angle is measured against one of two mirrored axis pairs, PLUS_X/PLUS_Z or MINUS_X/MINUS_Z,
 * and the sign of the chest limb vector's x chooses between them.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class FootHeightRelativeToHipRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        // The !! throws NullPointerException if the packet has no ANKLE landmark, so computeRom
        // fails instead of returning an angle.
        val ankle = packet.getLandmark(LandmarkName.ANKLE)!!
        val ankleToHip = packet.landmarkRelation(LandmarkName.HIP, ankle)
        val chest = packet.getLimbVector(LimbName.CHEST)
        // The reference axes are mirrored depending on which way the chest points along x.
        return if (chest.x < 0) {
            ankleToHip.signedAngleInPlane(
                Vector3D.MINUS_X,
                Vector3D.MINUS_Z
            )
        } else {
            ankleToHip.signedAngleInPlane(
                Vector3D.PLUS_X,
                Vector3D.PLUS_Z
            )
        }
    }
}
