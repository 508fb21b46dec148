/*
 * Serializable navigation route without arguments, kept as one data object instance.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data object OtherSessionVideoRoute : NavRoute()
