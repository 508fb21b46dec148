package pt.pelranor.algorithmsvision.vision.limbs

import pt.pelranor.algorithmsvision.vision.LandmarkName

/**
 * The hand as the hand model sees it in the camera image.
 */
object Hand {
    /**
     * A finger by its image landmarks: where it leaves the palm, its first joint and its tip.
     */
    enum class Finger(val base: LandmarkName, val proximalLandmark: LandmarkName, val tip: LandmarkName) {
        THUMB(LandmarkName.CAMERA_THUMB_BASE, LandmarkName.CAMERA_THUMB_MIDDLE, LandmarkName.CAMERA_THUMB_TIP),
        INDEX(LandmarkName.CAMERA_INDEX_BASE, LandmarkName.CAMERA_INDEX_PROXIMAL, LandmarkName.CAMERA_INDEX_TIP),
        MIDDLE(LandmarkName.CAMERA_MIDDLE_BASE, LandmarkName.CAMERA_MIDDLE_PROXIMAL, LandmarkName.CAMERA_MIDDLE_TIP),
        RING(LandmarkName.CAMERA_RING_BASE, LandmarkName.CAMERA_RING_PROXIMAL, LandmarkName.CAMERA_RING_TIP),
        PINKIE(LandmarkName.CAMERA_PINKIE_BASE, LandmarkName.CAMERA_PINKIE_PROXIMAL, LandmarkName.CAMERA_PINKIE_TIP)
    }
}
