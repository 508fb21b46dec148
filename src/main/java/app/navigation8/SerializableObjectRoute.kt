/*
 * Argument-free serializable route that keys the schedule-pickup calendar destination.
 */
package app.navigation8

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object SerializableObjectRoute : NavRoute()
