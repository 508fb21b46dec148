/*
 * Measures how far a limb tilts in the camera image. It takes the configured limb's camera-space
 * vector, flattens it to 2D and returns its angle to the positive y axis. The reference packet is
 * ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class Angle2DRomAssessment(private val limbName: LimbName) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket,
                            referencePacket: VisionMotionPacket?): Angle {
        // The conversion to 2D drops depth, so the angle reflects only the limb's projection onto
        // the image plane.
        return visionMotionPacket.getCameraLimbVector(limbName).toVector2D().angleTo(Vector2D.PLUS_Y)
    }
}
