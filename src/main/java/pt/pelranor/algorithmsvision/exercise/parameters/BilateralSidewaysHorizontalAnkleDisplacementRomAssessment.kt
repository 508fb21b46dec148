/*
 * Measures how far the opposite ankle sits horizontally from the reference ankle, scaled by the
 * distance between the hip and shoulder midpoints. The sign is corrected twice, once for the
 * chosen side and once for which shoulder has the larger z. As a result, one movement reads with
 * one sign whichever side is assessed and whichever way the person faces.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.absoluteValue
import kotlin.math.sign

class BilateralSidewaysHorizontalAnkleDisplacementRomAssessment(
    private val side: BodySide
) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val oppositeCameraShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        // sign yields -1, 0 or 1, so equal shoulder z makes the final ratio 0.
        val directionSign = sign((cameraShoulder.z - oppositeCameraShoulder.z)).toInt()

        val referenceCameraAnkle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val oppositeCameraAnkle = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!

        val cameraHip = packet.getMidpoint(LandmarkName.CAMERA_HIP)
        val cameraShoulders = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER)

        val cameraHipShoulderDistance = cameraHip.distanceTo(cameraShoulders).absoluteValue

        // For example, opposite ankle x 320, reference ankle x 280 and torso length 200 give 0.2.
        // RIGHT turns it into -0.2, and a directionSign of -1 turns it back to 0.2.
        var angleRatio = (oppositeCameraAnkle.x -
                referenceCameraAnkle.x)/cameraHipShoulderDistance

        if (side.equals(BodySide.RIGHT)){
            angleRatio *= -1
        }
        angleRatio *= directionSign

        return Angle.fromDegreesClamped(angleRatio)

    }


}
