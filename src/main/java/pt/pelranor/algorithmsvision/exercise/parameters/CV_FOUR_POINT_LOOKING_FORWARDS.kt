/*
 * Gives the signed angle of the vector from the ear midpoint to the nose, measured against the
 * reversed chest vector. The plane argument is PLUS_Y when the reversed chest's x is positive and
 * MINUS_Y otherwise, including when x is zero.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CV_FOUR_POINT_LOOKING_FORWARDS : VisionRomAssessment()
{
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {

        val base = packet.getLimbVector(LimbName.CHEST).negated()
        val earCenter = packet.getMidpoint(LandmarkName.EAR)
        val nose = packet.getLandmark(LandmarkName.NOSE)!!
        val vector = nose.minus(earCenter)

        return when (base.x > 0) {
            true -> vector.signedAngleInPlane(base, Vector3D.PLUS_Y)
            false -> vector.signedAngleInPlane(base, Vector3D.MINUS_Y)
        }
    }
}
