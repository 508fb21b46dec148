/*
 * Serializable navigation route holding a client id, encoded under a fixed serial name; toString
 * reports a different label than the class name.
 */
package app.signup.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.sign.up.ui.navigation.SignupScreens.GuardianRoute")
data class GuardianDetailsRoute(
    val clientId: String
) : NavRoute() {
    constructor() : this("")

    override fun toString(): String = "GuardianRoute(clientId=$clientId)"
}
