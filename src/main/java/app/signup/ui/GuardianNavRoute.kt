package app.signup.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

// All three fields are required when decoding; the no-arg constructor only fills in empty values.
@Serializable
@SerialName("com.talratix.guarda.sign.up.ui.navigation.SignupScreens.FennoRaRoute")
data class GuardianNavRoute(
    val clientId: String,
    val uuid: String,
    val version: Int
) : NavRoute() {
    constructor() : this("", "", 0)

    /**
     * Prints the last segment of the serial name, not the class name, so text output matches the
     * encoded route.
     */
    override fun toString(): String =
        "FennoRaRoute(clientId=$clientId, uuid=$uuid, version=$version)"
}
