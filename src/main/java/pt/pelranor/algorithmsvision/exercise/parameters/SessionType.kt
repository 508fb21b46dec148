/*
 * Enumerates session kinds. isComputerVisionType is true only for the two computer-vision
 * variants.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

enum class SessionType {
    NONE,
    SENSORS,
    WRIST,
    COMPUTER_VISION_LOWER_BODY,
    COMPUTER_VISION_UPPER_BODY;

    val isComputerVisionType: Boolean
        get() = (this == COMPUTER_VISION_UPPER_BODY || this == COMPUTER_VISION_LOWER_BODY)

    companion object

}
