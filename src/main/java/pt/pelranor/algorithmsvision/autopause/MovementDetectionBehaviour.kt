package pt.pelranor.algorithmsvision.autopause

/**
 * How movement should be detected.
 * FULL measures the full displacement on screen, HORIZONTAL_DISPLACEMENT_ONLY only the horizontal
 * one, and OFF disables the displacement detection.
 */
enum class MovementDetectionBehaviour {
    /**
     * Chosen per frame: lyingBehaviour at low trunk elevation, uprightBehaviour otherwise.
     */
    FULL, HORIZONTAL_DISPLACEMENT_ONLY, OFF
}
