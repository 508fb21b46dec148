/*
 * Scales the camera-space wrist-to-knee distance by the camera chest limb length, and returns the
 * ratio through Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvFacingDistCamWristCamKneeWorldxyRChestTaskUnit(): VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val wristVector = packet.getPosition(LandmarkName.CAMERA_WRIST)

        val kneeVector = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        val hipVector = packet.getLandmark(LandmarkName.CAMERA_HIP)!!

        val coordinateWristToKnee = wristVector.distanceTo(kneeVector.toVector2D())

        // Chest length comes from the camera-space limb vector, which matches the camera
        // coordinates used for the wrist and knee.
        val chestLength = (packet.getCameraLimbVector(LimbName.CHEST).length())

        // Example: wrist-to-knee 0.15 over chest 0.30 gives 0.5. A zero chest length turns the
        // ratio into Infinity or NaN before it reaches fromDegreesClamped.
        return Angle.fromDegreesClamped(coordinateWristToKnee / chestLength)
    }
}
