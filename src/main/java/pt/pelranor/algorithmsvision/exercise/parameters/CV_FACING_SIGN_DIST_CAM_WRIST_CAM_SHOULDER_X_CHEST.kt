/*
 * Turns the horizontal offset of the camera-side wrist from the camera shoulder into a signed
 * angle. The shoulder x is first shifted by 0.3 of the x of the CAMERA_SHOULDER symmetric vector.
 * The offset is then clamped to 1.1 times the camera chest length and passed through asin. A zero
 * chest length or an undefined asin result gives Angle.ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.sign

class CV_FACING_SIGN_DIST_CAM_WRIST_CAM_SHOULDER_X_CHEST(
    private val side: BodySide,
) : VisionRomAssessment()
{

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle
    {
        // bad if wrist cannot be found for some reason

        val sh = LandmarkName.CAMERA_SHOULDER
        val shoulder = packet.getLandmark(sh)!!
        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.x
        val upperArmVector = packet.getSymmetricVector(sh).toVector2D()
        val chestVector = packet.getCameraLimbVector(LimbName.CHEST).toVector2D()

        val shoulderX = shoulder.x

        val xOffset = run {
            val safetyMargin = 0.3 * upperArmVector.x.toDouble()

            val offset = shoulderX + safetyMargin

            when {
                // LEFT measures the offset leftwards and every other side measures it rightwards,
                // so a positive value means the wrist lies past the shifted shoulder in that
                // side's direction.
                side == BodySide.LEFT ->  offset - wrist
                else -> wrist - offset
            }
        }


        val maxOffset = 1.1 * chestVector.length().toDouble()

        val byClamp = when (maxOffset == 0.0) {
            true -> return Angle.ZERO
            false -> when { // safe to call asin
                // With a chest length of 0.2, maxOffset is 0.22: an offset of 0.33 is cut to 0.22
                // and gives 90°, while -0.11 passes unchanged and gives asin(-0.5), that is -30°.
                abs(xOffset) > maxOffset-> maxOffset * sign(xOffset)
                else-> xOffset
            }
        }

        val angle = Angle.fromRadians(asin(byClamp / maxOffset))

        return if (angle.isUndefined()) Angle.ZERO else angle
    }
}
