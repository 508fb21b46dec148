/*
 * Serializable route with one optional redirect string, null by default.
 */
package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class IntroWearOsRoute(val redirect: String? = null) : NavRoute()
