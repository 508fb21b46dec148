/*
 * Gives the signed horizontal camera offset from shoulder to wrist, divided by the 2D shoulder
 * width. The sign is flipped for the left side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllposSignDistCamShoulderCamWristWorldxShouldersUnit(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val cameraWrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.x
        val cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x
        val shoulderDiff = cameraWrist - cameraShoulder
        val symmetricShoulder = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
        // Example: wrist x 0.7, shoulder x 0.5 and shoulder width 0.4 give 0.5 for RIGHT and -0.5
        // for LEFT. The value is carried as the degree value of an Angle.
        return Angle.fromDegreesClamped((if(side == BodySide.RIGHT) shoulderDiff else -shoulderDiff).div(symmetricShoulder))
    }

}
