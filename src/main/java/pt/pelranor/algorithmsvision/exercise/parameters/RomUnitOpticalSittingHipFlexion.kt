/*
 * Measures seated hip flexion as the absolute angle of the hip-to-knee vector from +Y. The plane's
 * second axis runs along the line between the hips. When the camera hip is deeper, angles beyond
 * 90 degrees are stretched by 1.1.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import kotlin.math.absoluteValue

/**
 *  This allows us to assess ROM based on vision.
 */
class RomUnitOpticalSittingHipFlexion : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val oHip = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
        val knee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!

        var hipRoofVec = hip.minus(oHip)
        // After this step the vector points toward the hip with the greater z; on a tie it points
        // toward the camera hip.
        if (hip.z < oHip.z) {
            hipRoofVec = oHip.minus(hip)
        }

        // Runs from the camera hip to the camera knee.
        val lowerLeg = knee.minus(hip)

        val absDegrees = lowerLeg.signedAngleInPlane(Vector3D.PLUS_Y, hipRoofVec).degrees.absoluteValue

        // Only the part beyond 90 is scaled; for example, 100 becomes (100 − 90) × 1.1 + 90 = 101.
        // Exactly 90 is left unchanged.
        val adjustedDegrees = if ((hip.z > oHip.z) && absDegrees > 90.0){
            (absDegrees - 90.0f) * 1.1f + 90
        } else {
            absDegrees
        }

        return Angle.fromDegrees(adjustedDegrees)
    }
}
