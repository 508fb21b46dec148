/*
 * Central set of prebuilt navigation targets: four items are made from the route objects through
 * create(), and two activity directions are built from deep-link string resources. The default
 * config opens the scheme and host pair and closes the current activity. The website config
 * targets the webview host, passing an encoded URL and flags, and slides in from the bottom.
 */
package navigation.ui

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation18.create
import app.pair.urlEncode

object ScreenConfigs {
    val tabBarItem = ProgramsSearch.create()
    val drawerItem = ProgramsList.create()
    val bottomBarItem = ProgramsDetail.create()
    val fabItem = ProgramsTab.create()

    /**
     * With toCloseActivity set, the calling activity is closed after this one opens, so back does
     * not return to it.
     */
    val defaultScreenConfig = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.programs_new_title,
        toCloseActivity = true,
    )

    /**
     * The URL is encoded before being placed in paths, since it travels as one element of a deep
     * link built from scheme and host resources.
     */
    val websiteScreenConfig = buildWebsiteConfig("https://www.product.example".urlEncode())

    /**
     * paths is positional: the URL first, then two string flags, both "false".
     */
    private fun buildWebsiteConfig(url: String) =
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = R.string.deeplink_host_webview,
            paths = listOf(url, "false", "false"),
            animationType = PageTransition.SlideInFromBottomTransition.instance,
        )
}
