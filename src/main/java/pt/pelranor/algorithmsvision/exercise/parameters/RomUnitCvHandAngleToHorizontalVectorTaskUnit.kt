/*
 * Measures how far the hand is inclined from horizontal. The four finger-base landmarks are
 * averaged, and the palm-wrist is subtracted to get a hand direction. That direction is flipped if
 * needed so it points along +X, and then its signed angle to +X is taken in the plane with normal
 * -Z. If the middle base has no confidence, the method returns zero at once.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandAngleToHorizontalVectorTaskUnit: VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        val middleBase = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_MIDDLE_BASE)

        // getMoreVisibleLandmark returns a landmark rather than null, so a confidence of zero or
        // below is the only sign that the hand was not seen; in that case the other landmarks are
        // never read.
        if (middleBase.confidence <= 0.0f) {
            return Angle.ZERO
        }

        val indexBase = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_INDEX_BASE)
        val ringBase = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_RING_BASE)
        val pinkyBase = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PINKIE_BASE)
        val palmWristLandmark = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)

        // scaled(1.0/4.0) averages the four bases into a knuckle-centre point; subtracting the
        // palm wrist gives a direction from the wrist toward the knuckles.
        val handDirectionVector = (middleBase + indexBase + ringBase + pinkyBase).scaled(1.0/4.0) - palmWristLandmark

        val direction = Vector3D.PLUS_X

        // Invert hand direction if it is looking in the opposite directions as the direction vector
        val handDirectionVectorSameSide = if (handDirectionVector.dot(direction) < 0.0) handDirectionVector.negated() else handDirectionVector

        // Because of the flip, the vector always has a non-negative X component before measuring;
        // for example (-1, -1, 0) becomes (1, 1, 0).
        return handDirectionVectorSameSide.signedAngleInPlane(direction, Vector3D.MINUS_Z)
    }
}
