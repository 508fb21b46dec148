package pt.pelranor.algorithmsvision.body.data

/**
 * What the camera tracks during an exercise: the whole body, or the hands.
 */
enum class SetupType {
    NONE, FULL_BODY, HAND_VISION
}
