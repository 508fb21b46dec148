package app.serializers

import app.navigation18.NavRoute
import app.serialization.Serializable2

/**
 * An object, so every reference to this route is one shared instance.
 */
@Serializable2
object SerializableSingleton : NavRoute()
