/*
 * Navigation route with a single client id, decoded by a fixed serial name; the empty constructor
 * supplies an empty id.
 */
package app.signup.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.sign.up.ui.navigation.SignupScreens.MemberEligibleRoute")
data class GuardianSummaryRoute(
    val clientId: String
) : NavRoute() {
    constructor() : this("")

    override fun toString(): String = "MemberEligibleRoute(clientId=$clientId)"
}
