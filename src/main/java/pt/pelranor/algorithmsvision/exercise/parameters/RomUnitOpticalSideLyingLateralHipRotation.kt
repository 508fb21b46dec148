/*
 * Measures hip rotation while lying on the side, from the opposite hip taken relative to HIP
 * through landmarkRelation. The result is angled from +Z, with −X as the plane's second axis, and
 * no side selection is made.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 *  This allows us to assess ROM based on vision.
 */
class RomUnitOpticalSideLyingLateralHipRotation : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val hip = packet.getLandmark(LandmarkName.HIP)!!
        val oHip = packet.landmarkRelation(LandmarkName.OPPOSITE_HIP, hip)

        // Swapping HIP and OPPOSITE_HIP would reverse the vector and turn the result by 180
        // degrees.
        return oHip.signedAngleInPlane(Vector3D.PLUS_Z, Vector3D.MINUS_X)
    }
}
