/*
 * A serializable navigation route that carries streak info as a JSON string plus an optional
 * origin and redirect, under a fixed serial name.
 */
package app.streaks3

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.streaks.ui.navigation.StreaksScreens.StreaksRewardEarnedRoute")
data class StreaksRewardEarnedRoute(
    val streaksInfoJson: String,
    val origin: String? = null,
    val redirect: String? = null,
) : NavRoute() {
    /**
     * The no-argument constructor leaves origin and redirect null.
     */
    constructor() : this("")
}
