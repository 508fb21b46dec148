package app.loki.ui2

import app.navigation18.NavDirection
import com.talratix.guarda.R

/** The badge screens the dashboard opens from deep links and pushes. */
object ComposableComponents {
    /** The member's badges. */
    val badgesTarget = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_my_badges,
    )

    /** The badges achieved today. */
    val dailyBadgesTarget = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_last_achieved_badges,
    )
}
