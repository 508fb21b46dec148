/*
 * Estimates forearm supination from how wide the palm appears: the length of the index-to-pinky
 * relation divided by the 2D hip-to-shoulder length, returned as a clamped angle value.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandForearmSupinationInChestLenghtsTaskUnit: VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        val pinkyBase = packet.getLandmark(LandmarkName.PINKIE_BASE)!!
        val indexToPinky = packet.landmarkRelation(LandmarkName.INDEX_BASE, pinkyBase)
        val hipMalleolus = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        // The camera hip minus the shoulder gives a torso vector, reduced to 2D.
        val chestVector = (hipMalleolus - shoulder).toVector2D()
        // Dividing by torso length removes scale; for example, a palm width of 0.08 over a torso
        // of 0.4 gives 0.2.
        val relationSizeToChest = indexToPinky.length() / chestVector.length()
        return Angle.fromDegreesClamped(relationSizeToChest)
    }

}
