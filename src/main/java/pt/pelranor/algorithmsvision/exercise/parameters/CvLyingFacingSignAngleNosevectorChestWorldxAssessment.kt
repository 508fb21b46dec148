/*
 * Estimates head orientation as the angle between the ear-to-nose vector and the cross product of
 * the shoulder relation with the chest vector. The constructor's side only flips the sign of the
 * shoulder relation. That reverses the cross product and so the reference direction.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * side is read only in computeRom, to pick the sign of the shoulder relation.
 */
class CvLyingFacingSignAngleNosevectorChestWorldxAssessment(private val side: BodySide) :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val theEar = currentPacket.getLandmark(LandmarkName.EAR)!!
        val theFace = currentPacket.getLandmark(LandmarkName.NOSE)!!
        // Nose minus ear points from the ear toward the nose.
        val theFaceEar = theFace.minus(theEar)
        val theChest = currentPacket.getLimbVector(LimbName.CHEST)
        val theShoulder = currentPacket.getLandmark(LandmarkName.SHOULDER)!!

        // Calculate, return
        val theSym = currentPacket.landmarkRelation(LandmarkName.OPPOSITE_SHOULDER, theShoulder)
        // Flip the direction for the right side
        val signSym = if (side == BodySide.RIGHT) theSym.negated() else theSym
        val theirVector = signSym
            .cross(theChest)

        // angleTo takes no plane axis, unlike the signedAngleInPlane calls used elsewhere.
        return theFaceEar
            .angleTo(theirVector)
    }
}
