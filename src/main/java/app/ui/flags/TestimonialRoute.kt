/*
 * Serializable navigation route carrying an origin string, with a no-argument constructor.
 */
package app.ui.flags

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class TestimonialRoute(
    val origin: String
) : NavRoute() {
    constructor() : this("")
}
