/*
 * Expresses how far the shoulder sits above or below the elbow, in units of the chest vector's
 * length in the image plane, wrapped as an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Vertical distance from the elbow to the shoulder relative to the 2D chest length
 */
class ShoulderToElbowVerticalDistanceInChestLengthsAssessment : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val a = packet.getLandmark(LandmarkName.SHOULDER)!!
        val b = packet.getLandmark(LandmarkName.ELBOW)!!
        val chestLength = packet.getLimbVector(LimbName.CHEST).toVector2D().length()
        // This is shoulder y minus elbow y. For example, a gap of 0.1 with a chest length of 0.4
        // yields 0.25.
        val ry = a.y - b.y
        return Angle.fromDegreesClamped(ry / chestLength)
    }
}
