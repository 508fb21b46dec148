/*
 * Divides the 2D camera distance between palm wrist and middle tip by the 2D length of the camera
 * shoulder symmetric vector, so the value is relative to shoulder width and not in raw camera
 * units.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllDistCamPalmWristMiddleTipWorldCamShouldersUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val palmWrist = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val middleTip = packet.getLandmark(LandmarkName.CAMERA_MIDDLE_TIP)!!

        // The ratio is carried as the degree value of an Angle. A palm distance of 50 against a
        // shoulder width of 100 gives 0.5.
        return Angle.fromDegreesClamped(
            palmWrist.minus(middleTip).toVector2D().length() /
                    packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
        )
    }

}
