/*
 * Measures the 2D angle between the camera chest vector and +Y. The chest vector is first flipped
 * into the +Y half, so which way it points does not matter.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class LyingSidewaysChestAngleToYAxisUserxyMostVisibleLandmarksRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val chest = packet.getCameraLimbVector(LimbName.CHEST).toVector2D()
        val yPlus = Vector2D.PLUS_Y
        // For example, (0.2, -1) gives a negative dot product and becomes (-0.2, 1). A vector with
        // y exactly 0 is kept as is.
        val chestToY = if (chest.dot(yPlus) < 0) chest.negated() else chest
        return chestToY.angleTo(yPlus)
    }

}
