/*
 * Gives the signed angle of the shoulder line from -Z, with the fixed +X axis as the third
 * argument instead of a body vector. Only the shoulder landmarks affect the result.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingShouldersVectorToNegativeZProjectedInXPlaneRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val shouldersVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val zMinus = Vector3D.MINUS_Z
        val xPlus = Vector3D.PLUS_X
        return shouldersVector.signedAngleInPlane(zMinus, xPlus)
    }

}
