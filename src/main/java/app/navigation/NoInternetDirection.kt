package app.navigation

import app.navigation18.NavDirection
import com.talratix.guarda.R

/** The no-internet screen (host deeplink_2131960230), as the workout screens open it when the network is lost. */
val NoInternetDirection: NavDirection = NavDirection.NavigateToActivityDirection(
    schemeResource = R.string.deeplink_scheme,
    hostResource = 2131960230,
)
