/*
 * Serializable NavRoute for positioning instructions, carrying the hasTutorials flag as its
 * argument.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal data class LorraLiaPositioningInstructionsScreen(val hasTutorials: Boolean) : NavRoute()
