/*
 * Produces a signed shoulder extension angle for each packet. It takes the vector from the
 * opposite shoulder to the elbow and measures it in a plane built from the vertical axis and a
 * depth axis whose sign depends on the side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Signed angle of the opposite-shoulder-to-elbow vector in the plane of the vertical axis and the side-dependent depth axis.
 */
class ShoulderExtensionRetractionProxyAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // The !! throws NullPointerException when the packet has no elbow landmark.
        val elbowLandmark = packet.getLandmark(LandmarkName.ELBOW)!!
        val oppositeShoulderToElbow = packet.landmarkRelation(LandmarkName.OPPOSITE_SHOULDER, elbowLandmark)
        // RIGHT uses MINUS_Z and LEFT uses PLUS_Z, so the two sides are read against opposite
        // depth axes.
        val lx = if (side == BodySide.RIGHT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return oppositeShoulderToElbow.signedAngleInPlane(Vector3D.PLUS_Y, lx)
    }
}
