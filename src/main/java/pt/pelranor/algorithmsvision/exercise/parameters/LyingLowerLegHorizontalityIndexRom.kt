/*
 * Measures, in 2D, the angle at the foot index between the direction to the knee and the direction
 * to the elbow, using the current packet only.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class LyingLowerLegHorizontalityIndexRom : VisionRomAssessment() {

    /**
     * Uses the KNEE, ELBOW and FOOT_INDEX landmarks rather than the CAMERA_ ones. Any missing
     * landmark throws NullPointerException through !!.
     */
    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val kneeToFoot = packet.getLandmark(LandmarkName.KNEE)!!
            .minus(packet.getLandmark(LandmarkName.FOOT_INDEX)!!)
            .toVector2D()
        val elbowToFoot = packet.getLandmark(LandmarkName.ELBOW)!!
            .minus(packet.getLandmark(LandmarkName.FOOT_INDEX)!!)
            .toVector2D()
        return elbowToFoot.angleTo(kneeToFoot)
    }

}
