package session

import app.navigation18.NavDirection
import com.talratix.guarda.R

/**
 * Where a Go (camera) session's flow returns once its feedback is given: the member's dashboard, over the activities
 * the session opened (FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP).
 */
object GoNavigation {
    val direction = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_dashboard,
        flags = 603979776,
    )
}
