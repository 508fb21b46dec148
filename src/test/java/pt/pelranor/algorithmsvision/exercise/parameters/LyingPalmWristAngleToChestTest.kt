package pt.pelranor.algorithmsvision.exercise.parameters

import org.junit.Assert.assertEquals
import org.junit.Test
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/** The lying wrist-to-chest angles read the palm wrist in the image, like the shoulder and hip. */
class LyingPalmWristAngleToChestTest {

    /** Arm straight out from the shoulder in the image, square to the trunk; the world palm wrist lies elsewhere. */
    private fun armOutPacket() = VisionMotionPacket().apply {
        putLandmark(LandmarkName.CAMERA_SHOULDER, Landmark(0.5, 0.3, 0.0, 1f, 0.9f))
        putLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER, Landmark(0.4, 0.3, 0.0, 1f, 0.5f))
        putLandmark(LandmarkName.CAMERA_HIP, Landmark(0.5, 0.6, 0.0, 1f, 0.9f))
        putLandmark(LandmarkName.OPPOSITE_CAMERA_HIP, Landmark(0.4, 0.6, 0.0, 1f, 0.5f))
        putLandmark(LandmarkName.CAMERA_PALM_WRIST, Landmark(0.8, 0.3, 0.0, 1f, 0.9f))
        putLandmark(LandmarkName.CAMERA_WRIST, Landmark(0.8, 0.3, 0.0, 1f, 0.9f))
        putLandmark(LandmarkName.PALM_WRIST, Landmark(0.0, -0.05, 0.01, 1f, 0.9f))
    }

    @Test
    fun palmWristAngleToChestIsSquareForArmOut() {
        assertEquals(90.0, LyingPalmWristToShoulderAngleToChestRom().computeRom(armOutPacket(), null).degrees, 0.01)
    }

    @Test
    fun wristAngleToChestIsSquareForArmOut() {
        assertEquals(90.0, CvLyingWristToShoulderAngleToChestRom().computeRom(armOutPacket(), null).degrees, 0.01)
    }
}
