/*
 * Keeps one shared base activity direction with the app scheme and new-task plus single-top flags,
 * other fields defaulted.
 */
package app.navigation18

import android.content.Intent
import com.talratix.guarda.R
import app.navigation18.NavDirection.NavigateToActivityDirection

object NavDefaults {
    val defaultOptions = NavigateToActivityDirection(
        schemeResource = R.string.scheme,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
    )
}
