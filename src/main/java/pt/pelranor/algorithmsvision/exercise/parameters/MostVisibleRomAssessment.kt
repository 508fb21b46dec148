/*
 * Reports the presence score of the landmark that getMoreVisibleLandmark picks for the configured
 * name. The score is carried in degrees, so the value is a confidence figure, not a geometric
 * angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.degrees
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class MostVisibleRomAssessment(private val landmarkName: LandmarkName) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        return visionMotionPacket.getMoreVisibleLandmark(landmarkName).presence.toDouble().degrees
    }
}
