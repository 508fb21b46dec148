package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 *  This allows us to assess ROM based on vision.
 */
class RomUnitOpticalPlantarFlexion : VisionRomAssessment() {
    /**
     * Every landmark read here must be present, or the !! operators throw a NullPointerException.
     * The result is the foot's heel-to-toe direction measured against PLUS_X.
     */
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        var foot = packet.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!
        var heel = packet.getLandmark(LandmarkName.CAMERA_HEEL)!!

        val oppHeel = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HEEL)!!

        // With a poorly seen heel, the shoulder depth decides which foot is measured.
        if (oppHeel.presence < 0.8 || packet.getLandmark(LandmarkName.CAMERA_HEEL)!!.presence < 0.8) {
            val relevantShoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
            if (relevantShoulder.z > packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z) {
                foot = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)!!
                heel = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HEEL)!!
            }
        }

        val footDir = foot.minus(heel)
        // The x order picks the branch. Equal x takes the second branch.
        if (foot.x < heel.x) {
            // Foot points towards -x: flip it so the angle is measured the same way.
            return footDir.negated().signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z)
        } else {
            // Here the foot points towards +x, so it is measured with MINUS_Z as the plane's
            // second axis, mirroring the PLUS_Z of the flipped branch.
            return footDir.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.MINUS_Z)
        }
    }
}
