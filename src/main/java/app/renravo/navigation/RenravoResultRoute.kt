/*
 * Argument-free serializable destination that the navigation graph maps to the result host.
 */
package app.renravo.navigation

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
object RenravoResultRoute : NavRoute()
