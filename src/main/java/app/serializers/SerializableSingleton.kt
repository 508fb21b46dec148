/*
 * A serializable navigation route as a stateless singleton object extending NavRoute.
 */
package app.serializers

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object SerializableSingleton : NavRoute()
