/*
 * Navigation route with one client id, serialized under a fixed name unlike the class name; the
 * no-arg constructor gives an empty id.
 */
package app.signup.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.sign.up.ui.navigation.SignupScreens.HealthInsuranceRoute")
data class GuardianRouteTitle(
    val clientId: String
) : NavRoute() {
    constructor() : this("")

    override fun toString(): String = "HealthInsuranceRoute(clientId=$clientId)"
}
