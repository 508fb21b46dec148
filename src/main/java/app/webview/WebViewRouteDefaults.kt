/*
 * Shared navigation direction to an activity given by resource id, with toCloseActivity set.
 */
package app.webview

import app.navigation18.NavDirection

object WebViewRouteDefaults {
    val defaults = NavDirection.NavigateToActivityDirection(
        hostResource = 2131960188,
        toCloseActivity = true,
    )
}
