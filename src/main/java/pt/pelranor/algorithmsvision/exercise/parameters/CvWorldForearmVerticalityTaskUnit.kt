/*
 * Measures how far the forearm direction in the current packet lies from the world +Y axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldForearmVerticalityTaskUnit : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val forearmVector = packet.getLimbVector(LimbName.FOREARM)
        // A forearm along +Y gives 0° and one perpendicular to it gives 90°; the forearm's length
        // does not change the angle.
        return forearmVector.angleTo(Vector3D.PLUS_Y)
    }
}
