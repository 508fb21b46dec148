/*
 * Returns the signed angle between a wrist relation (CAMERA_PALM_WRIST against CAMERA_RING_BASE)
 * and the vector from wrist to CAMERA_THUMB_MIDDLE, measured with Vector3D.PLUS_X as the plane
 * normal.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvThumbFlexion : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val wrist = packet.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
                packet.getLandmark(LandmarkName.CAMERA_RING_BASE)!!)
        // It matches CvThumbExtension except that it ends at CAMERA_THUMB_MIDDLE; the !! throws
        // when a landmark is missing.
        val thumb = packet.getLandmark(LandmarkName.CAMERA_THUMB_MIDDLE)!! - packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        return wrist.signedAngleInPlane(thumb, Vector3D.PLUS_X)
    }
}
