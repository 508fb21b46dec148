/*
 * A serializable navigation route that carries no arguments, as a single shared instance.
 */
package data.model

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
public object SerializedModel : NavRoute()
