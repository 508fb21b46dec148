package pt.pelranor.algorithmsvision.autopause

/**
 * How the user not facing the camera should be handled.
 */
enum class FacingAwayFromCameraDetectionBehaviour {
    RIGID, RELAXED
}
