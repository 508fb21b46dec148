/*
 * Serializable navigation route carrying an optional redirect, null by default.
 */
package app.nps.navigation

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal data class NpsRoute(
    val redirect:String? = null
) : NavRoute()
