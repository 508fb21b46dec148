/*
 * Sums the areas of two head triangles, each built from an ear, an eye and the nose using pairwise
 * landmark distances. The sum is multiplied by 1000, divided by the length of the shoulder
 * symmetric vector and returned as a clamped degree Angle. The reference packet is unused, and any
 * missing landmark throws through !!.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.sqrt

class CameraFacingForwardNeckRetractionAreaAssessment() :
    VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val cameraRightEarLandmark = packet.getLandmark(LandmarkName.CAMERA_EAR)!!
        val cameraLeftEarLandmark = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_EAR)!!

        val cameraRightEyeLandmark = packet.getLandmark(LandmarkName.CAMERA_EYE)!!
        val cameraLeftEyeLandmark = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_EYE)!!

        val noseLandmark = packet.getLandmark(LandmarkName.CAMERA_NOSE)!!

        // Each triangle pairs landmarks by name prefix: CAMERA_EAR with CAMERA_EYE, and
        // OPPOSITE_CAMERA_EAR with OPPOSITE_CAMERA_EYE, whatever Left or Right the variable names
        // use.
        val rightEarToNoseLength = cameraRightEarLandmark.distanceTo(noseLandmark)
        val leftEarToNoseLength = cameraLeftEarLandmark.distanceTo(noseLandmark)
        val rightEarToLeftEyeLength = cameraRightEarLandmark.distanceTo(cameraRightEyeLandmark)
        val leftEarToRightEyeLength = cameraLeftEarLandmark.distanceTo(cameraLeftEyeLandmark)
        val rightEyeToNoseLength = cameraRightEyeLandmark.distanceTo(noseLandmark)
        val leftEyeToNoseLength = cameraLeftEyeLandmark.distanceTo(noseLandmark)

        // Heron's formula for the ear-eye-nose triangle of each side
        val left = (leftEarToRightEyeLength + leftEyeToNoseLength + leftEarToNoseLength) / 2.0
        // Each of these is a semi-perimeter s. The area is sqrt(s(s-a)(s-b)(s-c)); for example,
        // sides 3, 4 and 5 give s = 6 and an area of sqrt(6*3*2*1) = 6.
        val right = (rightEarToLeftEyeLength + rightEyeToNoseLength + rightEarToNoseLength) / 2.0

        // Collinear landmarks give a zero product and an area of 0. Rounding can push the product
        // slightly below zero, and sqrt of a negative Double is NaN.
        val leftHeadArea =
            sqrt(left * (left - leftEyeToNoseLength) * (left - leftEarToNoseLength) * (left - leftEarToRightEyeLength))
        val rightHeadArea =
            sqrt(right * (right - rightEyeToNoseLength) * (right - rightEarToNoseLength) * (right - rightEarToLeftEyeLength))

        // This uses the full vector length, unlike the toVector2D lengths in the other
        // assessments.
        val symmetricVectorLength = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).length()


        // Example: a total area of 0.002 times 1000 is 2, and over a shoulder length of 0.4 that
        // gives 5 before clamping.
        return Angle.fromDegreesClamped(((leftHeadArea + rightHeadArea) * 1000) / symmetricVectorLength)

    }

}
