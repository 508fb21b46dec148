/*
 * Estimates hand height from the average of the unit upper-arm and forearm directions, turning
 * that average's Y component into degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandHeightTaskUnit: VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val elbow = packet.getLandmark(LandmarkName.ELBOW)!!
        val wrist = packet.getLandmark(LandmarkName.WRIST)!!

        // Each segment is normalised first so both count equally whatever their lengths; the
        // half-sum then has a Y between -1 and 1.
        val direction = ((elbow - shoulder).normalized() + (wrist - elbow).normalized()).scaled(0.5)
        // Y is negated, so both segments at Y = -1 give 90 degrees and a horizontal arm gives 0.
        return Angle.fromDegrees(-direction.y * 90)
    }

}
