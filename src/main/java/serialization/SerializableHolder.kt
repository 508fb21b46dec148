/*
 * Declares a serializable, argument-free singleton navigation route.
 */
package serialization

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
internal object SerializableHolder : NavRoute()
