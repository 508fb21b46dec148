/*
 * Serializable navigation route with no arguments, held as one shared instance.
 */
package app.navigation.routes4

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object SingletonRoute : NavRoute()
