/*
 * Reports the horizontal gap between hand and shoulder, divided by the 2D camera chest length, and
 * wraps that ratio as an Angle. The hand point is the palm wrist unless its confidence is 0 or
 * less or it sits at the origin, in which case the wrist is used.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import kotlin.math.abs

class LyingPalmWristToShoulderHorizontalDistanceInChestLengthsRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        var palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
        if (palmWrist.confidence <= 0 || palmWrist.isWithin(0.0001, Vector3D.ZERO))
            palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_WRIST)
        val shoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        val chest = packet.getCameraLimbVector(LimbName.CHEST).toVector2D()
        // Only x differences count, so vertical offsets have no effect. For example, hand x 0.45,
        // shoulder x 0.30 and chest length 0.5 give 0.15 / 0.5 = 0.3. A zero chest length makes
        // the division infinite or NaN.
        val palmToShoulder = abs(palmWrist.x - shoulder.x)
        // Horizontal distance expressed in chest lengths
        return Angle.fromDegreesClamped(palmToShoulder / chest.length())
    }

}
