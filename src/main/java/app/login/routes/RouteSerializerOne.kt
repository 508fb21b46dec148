/*
 * Serializable singleton navigation route with no arguments, one shared instance.
 */
package app.login.routes

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object RouteSerializerOne : NavRoute()
