/*
 * Returns the forearm limb vector's signedAngleInPlane result, with MINUS_Z and PLUS_X as its two
 * arguments.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CV_FOREARM_VERTICALITY_SAGITAL_PLANE : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {

        val forearm = packet.getLimbVector(LimbName.FOREARM)

        return forearm.signedAngleInPlane(Vector3D.MINUS_Z, Vector3D.PLUS_X)
    }
}
