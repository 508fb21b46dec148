/*
 * Serializable singleton route key that carries no arguments, usable as a NavRoute.
 */
package navigation.ui

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object ProgramsDetail : NavRoute()
