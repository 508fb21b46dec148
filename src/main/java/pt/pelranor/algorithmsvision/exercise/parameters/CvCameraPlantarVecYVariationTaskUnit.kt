/*
 * Scores the heel's vertical offset relative to half the lower leg's 2D length, returned as a
 * clamped Angle in degrees; the parent packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraPlantarVecYVariationTaskUnit : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val legVector = packet.getCameraLimbVector(LimbName.LOWER_LEG)
        val footVector = packet.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!
        val heelVector = packet.landmarkRelation(LandmarkName.CAMERA_HEEL, footVector)

        // Half of the 2D lower-leg length is the divisor. For example, a length of 0.4 gives 0.2,
        // and a heel relation y of -0.05 gives abs 0.05, so 0.05 / 0.2 = 0.25 before clamping.
        val legLength180 = legVector.toVector2D().length() / 2
        val heelYAbs = abs(heelVector.toVector2D().y)
        return Angle.fromDegreesClamped(heelYAbs / legLength180)
    }

}
