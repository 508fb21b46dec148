/*
 * Serializable route carrying a tab; the no-argument constructor leaves it empty.
 */
package app.navigation.compose

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class UnplannedActivityRoute(val tab: String) : NavRoute() {
    constructor() : this("")
}
