/*
 * Gives the signed angle of the shoulder line from -Z, passing the chest limb vector as the third
 * argument. The result therefore depends on torso orientation as well as on the shoulders.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingShouldersHeadingRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        // Recomputed from the current packet each call. previousPacket is ignored.
        val shouldersVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val zMinus = Vector3D.MINUS_Z
        val chest = packet.getLimbVector(LimbName.CHEST)
        return shouldersVector.signedAngleInPlane(zMinus, chest)
    }

}
