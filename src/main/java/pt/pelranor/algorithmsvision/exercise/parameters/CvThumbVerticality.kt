/*
 * Returns the signed angle from the thumb relation (THUMB_TIP against THUMB_BASE) to the fixed +X
 * axis, measured with Vector3D.MINUS_Z as the plane normal.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvThumbVerticality : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val tip = packet.landmarkRelation(LandmarkName.THUMB_TIP,
                packet.getLandmark(LandmarkName.THUMB_BASE)!!)
        // The reference direction is a constant, so the result depends only on the thumb's
        // orientation in this frame.
        return tip.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.MINUS_Z)
    }
}
