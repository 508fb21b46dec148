/*
 * Divides the camera ankle's y by the camera hip's y in the current packet and wraps the ratio in
 * an Angle; the reference packet is not read.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingCamAnkleHipYRatioVariationAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        val cameraAnkle = currentPacket.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val cameraHip = currentPacket.getLandmark(LandmarkName.CAMERA_HIP)!!

        val cameraAnkle2D =  cameraAnkle.toVector2D()
        val cameraHip2D = cameraHip.toVector2D()

        // The ratio is unsigned and unnormalized: ankle y 0.6 over hip y 0.4 gives 1.5, and the
        // hip must not sit at y zero for the ratio to be defined.
        val ratio = (cameraAnkle2D.y / cameraHip2D.y)

        return Angle.fromDegreesClamped(ratio)
    }

}
