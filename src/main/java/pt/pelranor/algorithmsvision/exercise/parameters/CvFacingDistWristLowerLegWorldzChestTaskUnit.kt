/*
 * Same-side version of the wrist-to-lower-leg measure. The ankle is passed through clampToSegment
 * with the knee and wrist, the offset from the wrist is projected with world -Z, and the result is
 * divided by the world chest length.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvFacingDistWristLowerLegWorldzChestTaskUnit(): VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {

        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        val knee = packet.getLandmark(LandmarkName.KNEE)!!
        val ankle = packet.getLandmark(LandmarkName.ANKLE)!!

        // clampToSegment takes the knee and the wrist as its two ends; the ankle itself is not an
        // endpoint.
        val ankleCorrected = ankle.clampToSegment(knee, wrist)
        val coordinateAnkleToWrist = ankleCorrected.minus(wrist)
        val coordinateAnkleToWristProjected = coordinateAnkleToWrist.projectOntoPlane(Vector3D.MINUS_Z)
        val chestLength = packet.getLimbVector(LimbName.CHEST).length()

        // Example: a projected length of 0.20 over a chest length of 0.40 gives 0.5. A missing
        // landmark throws at the !! reads.
        return Angle.fromDegreesClamped(coordinateAnkleToWristProjected.length() / chestLength)

    }
}
