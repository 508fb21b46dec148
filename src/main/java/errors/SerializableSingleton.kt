/*
 * Declares a single stateless navigation route that kotlinx.serialization can encode.
 */
package errors

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object SerializableSingleton : NavRoute()
