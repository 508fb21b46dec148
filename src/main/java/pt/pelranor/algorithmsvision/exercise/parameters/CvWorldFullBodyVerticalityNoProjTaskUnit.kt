/*
 * Measures the angle between world +Y and the vector joining the shoulder midpoint to the
 * foot-index midpoint, with no projection.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldFullBodyVerticalityNoProjTaskUnit : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val upperBodyLandmark = packet.getMidpoint(LandmarkName.FOOT_INDEX)
        val lowerBodyLandmark = packet.getMidpoint(LandmarkName.SHOULDER)

        // The vector is foot-index midpoint minus shoulder midpoint, so it points from the
        // shoulders toward the feet whatever the local names say.
        val envVector = upperBodyLandmark.minus(lowerBodyLandmark)

        // That vector along +Y reads 0° and along -Y reads 180°.
        return envVector.angleTo(Vector3D.PLUS_Y)
    }
}
