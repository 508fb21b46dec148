/*
 * Classifies the wrist as flexed or not from one frame, returning either DEGREES_90 or ZERO
 * instead of a measured angle. The mean of the pinkie, ring and index knuckle bases is compared
 * with the wrist using the horizontal share of their 2D offset.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.absoluteValue

class WristFlexionHandAverageVectorPalmWrist2DBinaryTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val base1 = now.getLandmark(LandmarkName.CAMERA_PINKIE_BASE)!!
        val base2 = now.getLandmark(LandmarkName.CAMERA_RING_BASE)!!
        val base3 = now.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        val wrist = now.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        // Unlike the other wrist units, this one averages the pinkie base instead of the middle
        // base.
        val averageBase = (base1 + base2 + base3).scaled(0.3333333333333333)

        val wristToAverage = averageBase - wrist

        // Flexed when the horizontal offset makes up more than 70% of the 2D wrist-to-knuckles length
        return if( (averageBase.x - wrist.x).absoluteValue > wristToAverage.toVector2D().length() * 0.7) {
            // For example, a 2D offset of (0.8, 0.6) has length 1.0, and 0.8 exceeds 0.7, so the
            // result is DEGREES_90. An offset of (0.5, 0.866) gives 0.5, below 0.7, so the result
            // is ZERO.
            Angle.DEGREES_90
        } else {
            Angle.ZERO
        }
    }

}
