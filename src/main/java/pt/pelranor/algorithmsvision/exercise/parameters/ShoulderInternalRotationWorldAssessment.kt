/*
 * Computes shoulder internal rotation as the signed angle of the camera-side forearm in a plane.
 * The plane's first axis is the cross product of the downward axis with the side-adjusted shoulder
 * vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Internal rotation of shoulder is calculated in regards to forearm and shoulder vectors
 */
class ShoulderInternalRotationWorldAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val forearm = packet.getCameraLimbVector(LimbName.FOREARM)
        var lx = Vector3D.PLUS_Y
        // For RIGHT, both the shoulder vector and the plane's second axis are negated, so lx
        // becomes MINUS_Y. LEFT keeps the shoulder vector and PLUS_Y.
        val cameraX = if (side == BodySide.RIGHT) {
            lx = Vector3D.MINUS_Y
            shoulder.negated()
        }
        else {
            shoulder
        }
        val crossPlane = Vector3D.MINUS_Y.cross(cameraX)
        return forearm.signedAngleInPlane(crossPlane, lx)
    }
}
