/*
 * Returns the signed angle of packet.landmarkRelation between the shoulder landmark and the wrist,
 * measured in the plane given by world minus-Z and plus-X.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllposSignAngleFullarmWorldzWorldyzUnit: VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        // The wrist landmark must exist; the !! throws when it is missing.
        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        return packet.landmarkRelation(LandmarkName.SHOULDER, wrist).signedAngleInPlane(
            Vector3D.MINUS_Z,
            Vector3D.PLUS_X,
        )
    }

}
