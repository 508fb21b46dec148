/*
 * Estimates back curvature from four frontier landmarks running from hip to upper back, using the
 * two turns between their three segments. A frame missing any of the four gives zero. The second
 * turn is always returned, and the first is added only when negative, so only a first turn in that
 * direction changes the result.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class DorsalAnglePositiveRomAssessment: VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        //// Landmarks

        val cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val cameraHip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!

        // Frontier Landmarks

        val frontierHip = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_HIP)!!
        val frontierLowBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_LOW_BACK)!!
        val frontierMidBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_MID_BACK)!!
        val frontierUpperBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_UPPER_BACK)!!

        // A presence of exactly 0 on any of the four points returns 0 degrees; no shoulder
        // frontier point is consulted here.
        if (frontierHip.presence == 0F || frontierLowBack.presence == 0F || frontierMidBack.presence == 0F || frontierUpperBack.presence == 0F){
            return Angle.fromDegrees(0.0)
        }

        /// Body Segment Line
        val lowBackRelationHip = frontierLowBack.coordinates.minus(frontierHip.coordinates)
        // Three consecutive segments give two turns, one at each interior point.
        val midBackRelationLowBack = frontierMidBack.coordinates.minus(frontierLowBack.coordinates)
        val upperBackRelationMidBack = frontierUpperBack.coordinates.minus(frontierMidBack.coordinates)

        // Sign Axis for signedAngle
        val directionSignAxis = if (cameraHip.x > cameraShoulder.x) Vector3D.MINUS_Z else Vector3D.PLUS_Z

        // Angles for Segment Lines
        val hipAngle = lowBackRelationHip.signedAngleInPlane(midBackRelationLowBack, directionSignAxis)
        val lowBackAngle = midBackRelationLowBack.signedAngleInPlane(upperBackRelationMidBack, directionSignAxis)

        // For example, hipAngle -6° and lowBackAngle 12° give 6°, while hipAngle 6° and
        // lowBackAngle 12° give 12°.
        val totalRom = hipAngle.run {
            if (this.degrees < 0) lowBackAngle.plus(this) else lowBackAngle
        }

        return totalRom
    }

}
