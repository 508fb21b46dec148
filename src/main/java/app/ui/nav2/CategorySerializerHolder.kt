/*
 * Serializable navigation route object with no fields, used as a destination key.
 */
package app.ui.nav2

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object CategorySerializerHolder : NavRoute()
