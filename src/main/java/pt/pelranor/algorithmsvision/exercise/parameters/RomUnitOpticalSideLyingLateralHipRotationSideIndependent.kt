/*
 * Measures hip rotation from the line between the two hips. The line is always oriented toward the
 * hip with the greater z, so the result does not depend on which hip is nearer the camera.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class RomUnitOpticalSideLyingLateralHipRotationSideIndependent : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val cHip = packet.getLandmark(LandmarkName.HIP)!!
        val ocHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!

        // Points from the opposite hip to HIP.
        var dir = cHip.minus(ocHip)
        // After this flip the vector points at the hip with the greater z, so its z component is
        // never negative; on a tie it keeps pointing at HIP.
        if (ocHip.z > cHip.z) {
            dir = dir.negated()
        }

        // Angle measured from +Z, with +X as the plane's second axis.
        return dir.signedAngleInPlane(Vector3D.PLUS_Z, Vector3D.PLUS_X)
    }
}
