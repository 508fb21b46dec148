/*
 * Navigation route for the eligibility step, serialized under a fixed name and carrying client id,
 * title and region.
 */
package app.signup.ui

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.sign.up.ui.navigation.SignupScreens.EligibilityRoute")
data class EligibilityRoute(
    val clientId: String,
    val title: String,
    val region: String
) : NavRoute() {
    constructor() : this("", "", "")
}
