/*
 * Scores side-lying shoulder flexion as the elbow-shoulder distance divided by half of the chest
 * limb angle, capped at 1, then converted to an Angle; the parent packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import response.AngleConversions
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShoulderFlexionSideLyingTaskUnit : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val chest = packet.getLimbAngle(LimbName.CHEST)
        val distance = packet.getDistance(LandmarkName.CAMERA_ELBOW, LandmarkName.CAMERA_SHOULDER)
        val criteria = chest * 0.5

        // For example, chest 0.4 gives criteria 0.2, so distance 0.1 yields 0.5 and distance 0.3
        // yields 1.0.
        val rom = if (distance > criteria) 1.0 else distance / criteria
        val result = AngleConversions.toAngle(rom, Angle)
        // Any undefined conversion result is replaced by Angle.ZERO.
        return if (result.isUndefined()) Angle.ZERO
        else result
    }

}
