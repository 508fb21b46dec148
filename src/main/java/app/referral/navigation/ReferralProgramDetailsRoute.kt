/*
 * Serializable navigation route that carries type and condition strings, with a no-argument
 * constructor that supplies default values.
 */
package app.referral.navigation

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class ReferralProgramDetailsRoute(
    val type: String,
    val condition: String
): NavRoute() {
    constructor() : this("", "")
}
