/*
 * Divides the eye midpoint's y coordinate by half the 2D length of the CHEST limb vector, and
 * wraps the ratio with Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvStandingSignDistMideyesTopmarginWorldYChest : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        // Only the 2D length counts, so any depth component of the chest vector is dropped.
        val chestHeight = packet.getLimbVector(LimbName.CHEST).toVector2D().length() / 2
        val mideyesY = packet.getMidpoint(LandmarkName.EYE).y
        // Example: mideyesY 0.15 and chestHeight 0.3 give 0.5.
        return Angle.fromDegreesClamped(mideyesY / chestHeight)
    }
}
