/*
 * Measures head tilt against the chest in 2D by taking the ear-to-nose line, turning it to oppose
 * the chest limb vector and subtracting 90 degrees from the angle between them.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysNoseVectorChestWorldxyBellyDown(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // Unlike the camera-vector files around it, this uses getLimbVector rather than
        // getCameraLimbVector.
        val backburst = packet.getLimbVector(LimbName.CHEST).toVector2D()


        val earNosev = packet.getMoreVisibleLandmark(LandmarkName.EAR)


        val nne = packet.getLandmark(LandmarkName.NOSE)!!
        val lineVectorWrong = nne.minus(earNosev).toVector2D()


        // flip the ear-to-nose line so it points against the chest vector
        var lineVector = lineVectorWrong
        if (lineVectorWrong.dot(backburst) > 0) {
            lineVector = lineVectorWrong.negated()
        }

        val ang = lineVector.angleTo(backburst);

        // After the flip the dot product is zero or negative, so the angle is at least 90 degrees;
        // 120 degrees, for example, returns 30.
        return ang.minus(Angle.DEGREES_90)

    }
}
