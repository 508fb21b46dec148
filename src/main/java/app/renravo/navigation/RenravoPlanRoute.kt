/*
 * Argument-free serializable destination that the navigation graph maps to the form composable.
 */
package app.renravo.navigation

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
object RenravoPlanRoute: NavRoute()
