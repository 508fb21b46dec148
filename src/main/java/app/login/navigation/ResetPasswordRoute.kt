/*
 * Serializable navigation route carrying a token and region; the no-argument constructor fills
 * both with empty strings.
 */
package app.login.navigation

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.login.ui.navigation.ResetPasswordRoute")
data class ResetPasswordRoute(
    val token: String,
    val region: String
) : NavRoute() {
    constructor() : this("", "")
}
