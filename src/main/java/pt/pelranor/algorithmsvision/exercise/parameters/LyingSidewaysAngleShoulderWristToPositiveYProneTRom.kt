/*
 * Measures the angle between +Y and the relation vector from SHOULDER to the palm wrist, using the
 * non-camera landmarks of the current packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingSidewaysAngleShoulderWristToPositiveYProneTRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        // !! throws NullPointerException when PALM_WRIST is absent.
        val palmToShoulder = packet.landmarkRelation(LandmarkName.SHOULDER, packet.getLandmark(LandmarkName.PALM_WRIST)!!)
        return palmToShoulder.angleTo(Vector3D.PLUS_Y)
    }
}
