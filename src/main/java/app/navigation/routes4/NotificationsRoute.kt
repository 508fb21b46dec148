/*
 * Serializable navigation route carrying an origin; the no-argument constructor sets it empty.
 */
package app.navigation.routes4

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsRoute(
    val origin: String,
) : NavRoute() {
    constructor() : this("")
}
