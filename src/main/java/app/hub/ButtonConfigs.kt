package app.hub

import app.R
import app.common.linkArguments
import app.common.urlEncode
import app.navigation.ButtonConfig.NavigateToActivityForResultDirection
import app.navigation.ButtonConfig.NavigateToFragmentDirection
import app.navigation18.PageTransition

/** Default button configuration, navigating through the hub link action. */
val DEFAULT_BUTTON_CONFIG =
    NavigateToFragmentDirection(i5.a_2(R.id.hub_link))

/**
 * Builds the configuration that opens [url] as a link, sliding in from the bottom.
 */
fun buildLinkConfig(url: String): NavigateToActivityForResultDirection = NavigateToActivityForResultDirection(
    R.string.external_link,
    linkArguments(urlEncode(url), false, false),
    null,
    PageTransition.SlideInFromBottomTransition,
)
