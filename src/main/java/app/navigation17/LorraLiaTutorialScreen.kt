/*
 * Serializable route whose optional exercise code is null when a caller omits it.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data class LorraLiaTutorialScreen(val exerciseCode: String? = null) : NavRoute()
