/*
 * Holds capture size, a frame-rate ceiling, and whether output adapts to those dimensions.
 */
package video.config

data class VideoCaptureParameter(
    val width: Int,
    val height: Int,
    val maxFps: Int,
    val adaptOutputToDimensions: Boolean,
)
