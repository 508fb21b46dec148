/*
 * Tracks how much the camera ankle's y has shrunk relative to its value in the reference packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingCamAnkleYRatioVariationFromStartAssessment : VisionRomAssessment() {

    /**
     * Requests a reference packet refreshed when running starts, which computeRom depends on:
     * referencePacket!! throws if none was supplied.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val cameraAnkle = currentPacket.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val startingCameraAnkle = referencePacket!!.getLandmark(LandmarkName.CAMERA_ANKLE)!!

        // Compute
        val variation = 1 - cameraAnkle.toVector2D().y /
                startingCameraAnkle.toVector2D().y

        // With a starting y of 0.8 and a current y of 0.6 the variation is 1 - 0.75 = 0.25; a
        // current y above the start gives a negative value.
        return Angle.fromDegreesClamped(variation)
    }
}
