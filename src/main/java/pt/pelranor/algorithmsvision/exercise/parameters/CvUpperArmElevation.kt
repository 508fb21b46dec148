/*
 * Returns the elevation of the reversed UPPER_ARM vector out of the XZ plane, positive when its y
 * component is zero or above and negative otherwise.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvUpperArmElevation : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM).negated()
        // Zeroing y projects the vector onto the XZ plane; the angle to that projection is its
        // unsigned elevation. A purely vertical vector projects to the zero vector.
        val projected = Vector3D(upperArm.x, 0.0, upperArm.z).angleTo(upperArm)
        return when {
            // Example: (1, 1, 0) projects to (1, 0, 0), giving 45 degrees, kept positive since y
            // is 1.
            upperArm.y >= 0.0 -> projected
            else -> -projected
        }
    }
}
