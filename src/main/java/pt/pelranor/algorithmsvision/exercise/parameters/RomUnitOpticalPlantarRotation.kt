/*
 * Measures foot rotation from the heel taken relative to the foot index through landmarkRelation.
 * The angle is measured from −Z, with −Y as the plane's second axis. Shoulder depth decides
 * whether the camera foot or the opposite foot is used.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Measures rotation of the foot.
 */
class RomUnitOpticalPlantarRotation : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val foot = packet.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!
        var heel = packet.landmarkRelation(LandmarkName.CAMERA_HEEL, foot)

        val relevantShoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        // Only a strictly greater SHOULDER z switches to the opposite foot; equal z keeps the
        // camera-side foot.
        if (relevantShoulder.z > packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z) {
            val oppFoot = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)!!
            heel = packet.landmarkRelation(LandmarkName.OPPOSITE_CAMERA_HEEL, oppFoot
            )
        }

        // Both foot choices go through this same measurement, so the sign convention does not
        // change with the foot.
        return heel.signedAngleInPlane(Vector3D.MINUS_Z, Vector3D.MINUS_Y)
    }
}
