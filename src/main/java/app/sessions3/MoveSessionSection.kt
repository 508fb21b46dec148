/*
 * Builds the activity navigation target for one session, using its id as the only path segment.
 */
package app.sessions3

import android.content.Intent
import app.navigation18.NavDirection
import com.talratix.guarda.R
import app.navigation18.PageTransition

/**
 * FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top rather than stacking a
 * duplicate.
 */
fun moveSessionDirection(moveSessionId: String): NavDirection.NavigateToActivityDirection =
    NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960282,
        paths = listOf(moveSessionId),
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP,
        animationType = PageTransition.SlideInFromRightFadedTransition
    )
