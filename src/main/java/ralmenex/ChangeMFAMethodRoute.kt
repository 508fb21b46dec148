/*
 * A serializable navigation route that carries one string and is encoded under the fixed serial
 * name below.
 */
package ralmenex

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.login.ui.authentication.mfasetup.change.navigation.ChangeMFAMethodScreens.ChangeMFAMethodRoute")
internal data class ChangeMFAMethodRoute(
    val changeMfaMethodInfo: String,
) : NavRoute() {
    /**
     * Allows the route to be built with no arguments.
     */
    constructor() : this("")
}
