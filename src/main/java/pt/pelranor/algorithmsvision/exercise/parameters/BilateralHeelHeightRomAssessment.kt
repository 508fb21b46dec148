/*
 * Turns the vertical gap between the two heels into a ratio scaled by a torso length; a reference
 * heel at smaller y than the opposite heel gives a positive result. The torso length comes from
 * the hip and shoulder of whichever side the shoulder z comparison selects.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class BilateralHeelHeightRomAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val referenceCameraShoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeCameraShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val cameraHip: Vector3D
        val cameraShoulder : Vector3D
        // When the SHOULDER z is greater than the OPPOSITE_SHOULDER z, the opposite side's hip and
        // shoulder give the scale. Ties fall to the reference side.
        if (referenceCameraShoulder.z > oppositeCameraShoulder.z){
            cameraHip = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            cameraShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        }else{
            cameraHip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
            cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }
        val cameraHipShoulderDistance = cameraHip.distanceTo(cameraShoulder)
        val referenceCameraHeel = packet.getPosition(LandmarkName.CAMERA_HEEL)
        val oppositeCameraHeel = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HEEL)!!

        val heelDiff = referenceCameraHeel.minus(oppositeCameraHeel.toPoint2D())
        // Only the y difference is used. For example, reference heel y 360, opposite heel y 400
        // and torso length 200 give -(-40)/200 = 0.2.
        val angleRatio = -heelDiff.y/cameraHipShoulderDistance

        return Angle.fromDegreesClamped(angleRatio)

    }


}
