/*
 * Serializable navigation route carrying a single video URI string under a fixed serial name.
 */
package seldaza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.activation.journey.ui.navigation.VideoPlayerScreen.VideoPlayerRoute")
data class VideoPlayerRoute(
    val uri: String,
) : NavRoute() {
    /**
     * The default constructor leaves uri empty.
     */
    constructor() : this("")
}
