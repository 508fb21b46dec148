/*
 * Builds the navigation direction that opens the streak screen through the app's deeplink. The
 * optional streak info travels as a percent-encoded JSON path.
 */
package app.ui.streak

import app.ext.toJson
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.encodePercentSafe
import com.talratix.guarda.R
import com.talratix.guarda.domain.streaks.StreaksInfo

fun createStreakItem(
    streaksInfo: StreaksInfo? = null,
    backDirection: NavDirection.NavigateToActivityDirection? = null,
    popCurrent: Boolean = false,
): NavDirection.NavigateToActivityDirection {
    // popCurrent becomes toCloseActivity and backDirection becomes redirect. When streaksInfo is
    // null, the paths list still holds exactly one segment.
    return NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960263,
        paths = listOf(streaksInfo?.toJson()?.encodePercentSafe() ?: ""),
        toCloseActivity = popCurrent,
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        flags = 603979776,
        animationType = PageTransition.SlideInFromBottomTransition,
        redirect = backDirection,
    )
}
