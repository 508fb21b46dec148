/*
 * Reports the length of the symmetric camera palm-wrist vector in shoulder widths. The value is
 * made negative when that vector's x component falls on the side's behind-torso direction.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvFacingSignDistCamPalmWristOCamPalmWristCamShouldersTaskUnit(private val side: BodySide): VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        // The sign of the result depends on the side.
        val distPalmWristTorso = packet.getSymmetricVector(LandmarkName.CAMERA_PALM_WRIST).toVector2D()
        val da = distPalmWristTorso.x
        val cc = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()

        val db1 = distPalmWristTorso.length()
        // Behind means x < 0 for RIGHT and x > 0 for LEFT; an x of exactly 0 counts as not behind
        // for either side.
        val isPalmWristBehindTorso = ((side == BodySide.RIGHT && da < 0) || (side == BodySide.LEFT && da > 0))

        val ds1 = if (isPalmWristBehindTorso) (-1) * db1 else db1
        // Example: RIGHT with x -0.10, a length of 0.15 and a shoulder width of 0.30 gives -0.5.
        return Angle.fromDegreesClamped((ds1) / cc)

    }
}
