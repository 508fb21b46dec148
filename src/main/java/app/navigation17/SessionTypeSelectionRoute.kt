/*
 * Navigation route carrying one isSessionRepeat flag.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.bloom.navigation.CommonSessionScreens.SessionTypeSelectionRoute")
data class SessionTypeSelectionRoute(val isSessionRepeat: Boolean) : NavRoute() {
    /**
     * Lets callers build the route without arguments; isSessionRepeat is then false.
     */
    constructor() : this(false)
}
