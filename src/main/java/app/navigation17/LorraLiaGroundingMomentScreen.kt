package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/**
 * Grounding moment screen
 */
@Serializable
internal data class LorraLiaGroundingMomentScreen(val hasTutorials: Boolean) : NavRoute()
