/*
 * Serializable navigation route carrying StreaksIntroRouteParams, with a no-argument form.
 */
package app.streaks3

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class StreaksIntroRoute(
    val params: StreaksIntroRouteParams,
) : NavRoute() {
    /**
     * Defaults to params whose activation is null.
     */
    constructor() : this(StreaksIntroRouteParams(null))
}
