/*
 * Expresses the camera-space wrist-to-ankle distance as a multiple of the knee-to-ankle distance
 * in the same frame, and hands that ratio to Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvFacingDistCamWristCamAnkleWorldxyTaskUnit(): VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val wristVector = packet.getPosition(LandmarkName.CAMERA_WRIST)

        val ankleVector = packet.getPosition(LandmarkName.CAMERA_ANKLE)
        val coordinateWristToAnkle = wristVector.distanceTo(ankleVector)

        // Example: wrist-to-ankle 0.30 over knee-to-ankle 0.40 yields 0.75. A knee that coincides
        // with the ankle makes the divisor zero, giving Infinity or NaN.
        val coordinateKneeToAnkle = ankleVector.distanceTo(packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.toVector2D())

        return Angle.fromDegreesClamped(coordinateWristToAnkle / coordinateKneeToAnkle)
    }
}
