/*
 * Serializable navigation route without arguments, used as a type-safe destination.
 */
package app.streaks3

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object StreaksEntryRoute : NavRoute()
