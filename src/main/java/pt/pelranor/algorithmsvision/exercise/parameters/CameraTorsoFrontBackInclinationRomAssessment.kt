/*
 * Measures the signed tilt of the chest vector away from the fixed PLUS_Y camera axis, as forward
 * or backward lean. The normal comes from the camera shoulder relation, negated for LEFT. Here a
 * positive z component picks MINUS_Z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CameraTorsoFrontBackInclinationRomAssessment(
    private val side: BodySide
) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val limbRelationTorso = packet.getCameraLimbVector(LimbName.CHEST)

        val landmarkPointRelation = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.run {
            packet.landmarkRelation(LandmarkName.OPPOSITE_CAMERA_SHOULDER, this)
        }


        val cameraCoordinateHip = if (side == BodySide.LEFT) landmarkPointRelation.negated() else landmarkPointRelation

        // A z component of exactly 0 picks PLUS_Z.
        val positiveDirection = if (cameraCoordinateHip.dot(Vector3D.PLUS_Z) > 0) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        // The angle is taken to a fixed camera axis, so any camera tilt enters the result
        // directly.
        return limbRelationTorso.signedAngleInPlane(Vector3D.PLUS_Y, positiveDirection)
    }

}
