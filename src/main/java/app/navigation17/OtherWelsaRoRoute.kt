/*
 * Argument-free serializable route; being a data object gives it readable toString and equality.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data object OtherWelsaRoRoute : NavRoute()
