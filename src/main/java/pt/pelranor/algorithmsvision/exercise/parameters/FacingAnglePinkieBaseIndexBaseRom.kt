/*
 * Measures hand facing in the image plane as the angle of the index-base-to-pinkie-base vector
 * against +X, negating that vector for LEFT.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class FacingAnglePinkieBaseIndexBaseRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val pinkieBase = packet.getLandmark(LandmarkName.CAMERA_PINKIE_BASE)!!
        val indexBase = packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        // For example, pinkie base (0.4,0.5) and index base (0.5,0.5) give (-0.1,0). That is 180
        // degrees for RIGHT and 0 for LEFT after negation.
        val pinkieToIndex = (pinkieBase - indexBase).toVector2D()
        return when (this.side) {
            BodySide.LEFT -> pinkieToIndex.negated().angleTo(Vector2D.PLUS_X)
            else -> pinkieToIndex.angleTo(Vector2D.PLUS_X)
        }
    }

}
