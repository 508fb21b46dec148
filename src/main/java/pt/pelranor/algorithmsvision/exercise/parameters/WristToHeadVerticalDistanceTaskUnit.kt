package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class WristToHeadVerticalDistanceTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val wrist = now.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val head = now.getLandmark(LandmarkName.CAMERA_EYE)!!

        // Positive when the wrist has a larger y than the eye.
        val vDistance = wrist.y - head.y

        val shoulder = now.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val hip = now.getLandmark(LandmarkName.CAMERA_HIP)!!
        // Shoulder-to-hip vertical span. vDistance over it is a ratio carried as the Angle's degree
        // value, not an angle.
        val sideLength = hip.y - shoulder.y

        return Angle.fromDegreesClamped(vDistance / sideLength)
    }
}
