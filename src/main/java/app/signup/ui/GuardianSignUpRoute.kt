/*
 * Serializable route carrying only a client id; its serial name and toString label differ from the
 * class name.
 */
package app.signup.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.sign.up.ui.navigation.SignupScreens.HealthCoverageRoute")
data class GuardianSignUpRoute(
    val clientId: String
) : NavRoute() {
    constructor() : this("")

    override fun toString(): String = "HealthCoverageRoute(clientId=$clientId)"
}
