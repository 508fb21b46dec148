package pt.pelranor.algorithmsvision.body.data

/**
 * What the camera tracks during an exercise: the whole body, or the hands.
 */
enum class SetupType {
    NONE, FULL_BODY, HAND_VISION;

    /** The camera input a setup reads: pose landmarks for the full body, hand landmarks for hand vision. */
    val inputType: InputType?
        get() = when (this) {
            FULL_BODY -> InputType.CAMERA_POSE
            HAND_VISION -> InputType.CAMERA_HAND
            NONE -> null
        }
}
