package protocol

/** Questions the session asks the motion side about the repetition being tracked. */
sealed class MotionQuery {
    /** The body side the repetition is done with ("LEFT", "RIGHT"). */
    class CurrentBodySide : MotionQuery()

    /** The repetition's direction. */
    class Direction : MotionQuery()

    /** The side the member faces the camera with. */
    class OrientationSide : MotionQuery()
}
