package app.ui.background

import androidx.compose.ui.geometry.Offset

/**
 * Configuration for a background circle.
 *
 * @param offset Offset of the circle.
 * @param size Base size.
 * @param rotation Base rotation.
 * @param opacity Base opacity.
 * @param speed Speed factor. Default is 1.0f.
 */
data class BackgroundCircleConfig(
    val offset: Offset,
    val size: Float = 0f,
    val rotation: Float = 0f,
    val opacity: Float = 1f,
    val speed: Float = 1f
)
