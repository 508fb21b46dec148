/*
 * Shared direction to the wearable error activity, which the setup navigation returns for any
 * connection state other than NotPair.
 */
package app.wearable.setup

import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R

object SetupMessages {
    val errorState = NavigateToActivityDirection(
        hostResource = R.string.wearable_error_activity,
        animationType = PageTransition.SlideInFromRightFadedTransition
    )
}
