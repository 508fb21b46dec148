/*
 * Measures, in the camera image plane, the angle at the ankle between the direction to the knee
 * and the direction to the elbow. It works from the current packet only.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class LyingLowerLegHorizontalityAnkleRom : VisionRomAssessment() {

    /**
     * Both vectors start at the ankle (knee minus ankle, elbow minus ankle). Each !! throws
     * NullPointerException if that landmark is missing. previousPacket is not used.
     */
    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val kneeToAnkle = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
            .minus(packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!)
            .toVector2D()
        val elbowToAnkle = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!
            .minus(packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!)
            .toVector2D()
        return elbowToAnkle.angleTo(kneeToAnkle)
    }

}
