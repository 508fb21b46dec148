/*
 * Measures plantar flexion for one side seen sideways. The heel is taken relative to the foot
 * index through landmarkRelation and angled against +Y, with +Z or −Z as the plane's second axis.
 * The shoulder line picks that axis, and the `side` flips it so both sides are measured the same
 * way.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 *  This allows us to assess ROM based on vision.
 */
class RomUnitOpticalPlantarFlexionUnilateralSideways(private val side: BodySide) : VisionRomAssessment() {


    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val camFoot = packet.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!
        val camHeel = packet.landmarkRelation(LandmarkName.CAMERA_HEEL, camFoot)

        val camShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!

        val camShoulderOpposite = packet.landmarkRelation(LandmarkName.OPPOSITE_CAMERA_SHOULDER,
            camShoulder
        )

        // For RIGHT the shoulder vector is negated, so the single z test below reaches a mirrored
        // choice of axis for the right side.
        val camShoulderOppositeTransformed = if (side == BodySide.RIGHT) camShoulderOpposite.negated() else camShoulderOpposite

        // The axis is picked by the sign of the vector's z component; a dot product of exactly 0
        // falls to MINUS_Z.
        val camForward = if (camShoulderOppositeTransformed.dot(Vector3D.PLUS_Z) > 0.0){
            Vector3D.PLUS_Z
        } else {
            Vector3D.MINUS_Z
        }

        // Subtracting DEGREES_MINUS_90 adds 90 degrees to the in-plane angle; for example, an
        // angle of −90 comes out as 0.
        return camHeel.signedAngleInPlane(Vector3D.PLUS_Y, camForward)
            .minus(Angle.DEGREES_MINUS_90)
    }
}
