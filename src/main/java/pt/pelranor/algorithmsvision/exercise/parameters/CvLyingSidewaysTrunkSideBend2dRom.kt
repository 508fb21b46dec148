/*
 * Returns the horizontal gap between both camera shoulders divided by the 2D length of the camera
 * chest limb vector, as a ratio wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.abs

class CvLyingSidewaysTrunkSideBend2dRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        // The !! on each shoulder throws a NullPointerException when that landmark is absent.
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        val chestLength = packet
            .getCameraLimbVector(LimbName.CHEST)
            .toVector2D()
        // Only x is compared, so any vertical offset is ignored; for example, 0.2 over 0.4 gives
        // 0.5, built with fromDegrees rather than fromDegreesClamped.
        return Angle.fromDegrees(abs(shoulder.x - oppositeShoulder.x) / chestLength.length())
    }
}
