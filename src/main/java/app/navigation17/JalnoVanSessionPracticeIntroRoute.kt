/*
 * Argument-free navigation route, a single serializable object with no state.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data object JalnoVanSessionPracticeIntroRoute : NavRoute()
