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

    /**
     * The body setup the camera is set to for an exercise done on the given side: a hand exercise
     * tracks that hand, or the pose with both hands when it uses both.
     */
    fun getSetupBySide(side: ExecutionSide): Setup = when (this) {
        FULL_BODY -> Setup.FULL_BODY
        HAND_VISION -> when (side) {
            ExecutionSide.LEFT -> Setup.LEFT_HAND
            ExecutionSide.RIGHT -> Setup.RIGHT_HAND
            else -> Setup.FULL_BODY_HANDS
        }
        NONE -> Setup.UNDEFINED
    }
}
