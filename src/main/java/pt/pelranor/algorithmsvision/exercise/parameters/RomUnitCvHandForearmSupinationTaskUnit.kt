/*
 * Measures forearm rotation as the signed angle between the index-to-pinky relation and +X, in the
 * plane with normal +Z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandForearmSupinationTaskUnit: VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        // Uses the non-camera PINKIE_BASE and INDEX_BASE landmarks; if the pinky base is missing,
        // `!!` throws.
        val pinkyBase = packet.getLandmark(LandmarkName.PINKIE_BASE)!!
        val indexToPinky = packet.landmarkRelation(LandmarkName.INDEX_BASE, pinkyBase)
        return indexToPinky.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z)
    }

}
