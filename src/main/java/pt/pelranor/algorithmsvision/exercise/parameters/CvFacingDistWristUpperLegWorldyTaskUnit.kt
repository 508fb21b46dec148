/*
 * Measures the wrist's gap to the upper leg. The hip is passed through clampToSegment with the
 * knee and wrist, and the offset from the wrist is projected with world -Y. Its length is then
 * expressed in chest lengths.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvFacingDistWristUpperLegWorldyTaskUnit(): VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        val knee = packet.getLandmark(LandmarkName.KNEE)!!
        val hip = packet.getLandmark(LandmarkName.HIP)!!

        val hipCorrected = hip.clampToSegment(knee,wrist)
        val coordinateHipCorrectedToWrist = hipCorrected.minus(wrist)
        // Projects with -Y, whereas the two lower-leg variants project with -Z.
        val coordinateHipCorrectedToWristProjected = coordinateHipCorrectedToWrist.projectOntoPlane(Vector3D.MINUS_Y)
        val chestLength = packet.getLimbVector(LimbName.CHEST).length()

        // Example: a projected length of 0.20 over a chest length of 0.40 gives 0.5. A zero chest
        // length yields Infinity or NaN.
        return Angle.fromDegreesClamped(coordinateHipCorrectedToWristProjected.length() / chestLength)



    }
}
