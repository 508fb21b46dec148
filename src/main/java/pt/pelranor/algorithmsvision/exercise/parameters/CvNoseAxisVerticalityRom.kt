/*
 * Returns the 3D angle between the ear-midpoint-to-nose vector and Vector3D.PLUS_Y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvNoseAxisVerticalityRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val ear = packet.getMidpoint(LandmarkName.EAR)
        val nose = packet.getLandmark(LandmarkName.NOSE)!!
        // The vector starts at the ear midpoint, so it follows the nose direction regardless of
        // where the head sits in space.
        return nose.minus(ear).angleTo(Vector3D.PLUS_Y)
    }
}
