/*
 * Serializable navigation route for the web view, with a fixed serial name that does not depend on
 * the package.
 */
package app.webview

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.talratix.guarda.webview.navigation.WebViewRoute")
internal data class WebViewRoute(
    val url: String,
    val isToFinishActivityWithResult: Boolean,
    val useCustomUserAgent: Boolean,
) : NavRoute() {
    /**
     * Empty url and both flags off; both NavHosts use this as their start destination.
     */
    constructor() : this("", false, false)
}
