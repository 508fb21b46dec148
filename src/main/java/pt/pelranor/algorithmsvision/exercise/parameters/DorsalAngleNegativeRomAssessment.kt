/*
 * Estimates back curvature from five frontier landmarks running from hip to shoulder, summing the
 * signed turns between successive segments. A frame missing any of these landmarks gives zero
 * instead of an angle. The first two turns always count, while the third is added only when
 * positive, so a reversal high on the back cannot cancel the lower curve.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class DorsalAngleNegativeRomAssessment: VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        //// Landmarks

        val cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val cameraHip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!

        // Frontier Landmarks

        val frontierHip = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_HIP)!!
        val frontierLowBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_LOW_BACK)!!
        val frontierMidBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_MID_BACK)!!
        val frontierUpperBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_UPPER_BACK)!!
        val frontierShoulder = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_SHOULDER)!!


        // A presence of exactly 0 on any of the five points returns 0 degrees, so a lost landmark
        // reads as no curvature rather than as an angle built from absent points.
        if (frontierHip.presence == 0F || frontierLowBack.presence == 0F || frontierMidBack.presence == 0F || frontierUpperBack.presence == 0F || frontierShoulder.presence == 0F){
            return Angle.fromDegrees(0.0)
        }

        /// Body Segment Line
        val lowBackRelationHip = frontierLowBack.coordinates.minus(frontierHip.coordinates)
        // Together with the segment above, these form four consecutive segment vectors. Each angle
        // below is the turn from one segment to the next.
        val midBackRelationLowBack = frontierMidBack.coordinates.minus(frontierLowBack.coordinates)
        val upperBackRelationMidBack = frontierUpperBack.coordinates.minus(frontierMidBack.coordinates)
        val shoulderRelationUpperBack = frontierShoulder.coordinates.minus(frontierUpperBack.coordinates)

        // Sign Axis for signedAngle
        val directionSignAxis = if (cameraHip.x > cameraShoulder.x) Vector3D.MINUS_Z else Vector3D.PLUS_Z

        // Angles for Segment Lines
        val hipAngle = lowBackRelationHip.signedAngleInPlane(midBackRelationLowBack, directionSignAxis)
        val lowBackAngle = midBackRelationLowBack.signedAngleInPlane(upperBackRelationMidBack, directionSignAxis)
        val midBackAngle = upperBackRelationMidBack.signedAngleInPlane(shoulderRelationUpperBack, directionSignAxis)

        // For example, turns of 10°, 8° and -5° give 18°, while 10°, 8° and 5° give 23°.
        var totalRom = hipAngle.plus(lowBackAngle)
        if (midBackAngle.degrees > 0.0) {
            totalRom = totalRom.plus(midBackAngle)
        }

        return totalRom
    }
}
