/*
 * Measures the vertical gap between an estimated ground line and the hip, scales it by arm length,
 * and returns it as an Angle. The ankle with larger z selects the opposite-camera elbow, foot
 * index, hip and shoulder; equal or smaller z selects the camera-side set.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class HipToGroundElevationRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val ankle = packet.getLandmark(LandmarkName.ANKLE)!!
        val oppositeAnkle = packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!

        val elbow: Vector3D
        val footIndex: Vector3D
        val hip: Vector3D
        val shoulder: Vector3D
        if (ankle.z > oppositeAnkle.z) {
            elbow = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ELBOW)!!
            footIndex = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)!!
            hip = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            shoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        } else {
            elbow = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!
            footIndex = packet.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!
            hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
            shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }

        // Ground height is taken as the average height of the elbow and the foot index.
        val groundAvg = (elbow.y + footIndex.y) / 2
        val armLength = shoulder.distanceTo(elbow)

        // Example: elbow y 0.8 and foot index y 1.0 give a ground of 0.9. With hip y 0.5 and an
        // arm length of 0.4, the ratio is 1.0, which fromDegreesClamped receives as a degree
        // value. A zero arm length makes the quotient infinite or NaN.
        val ratio = (groundAvg - hip.y) / armLength
        return Angle.fromDegreesClamped(ratio)
    }
}
