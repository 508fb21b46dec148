/*
 * Builds one shared activity-navigation direction from a deeplink scheme and host resource that
 * closes the current activity and uses CLEAR_TOP with SINGLE_TOP.
 */
package app.navigation.ext

import android.content.Intent
import app.navigation18.NavDirection
import com.talratix.guarda.R

object DefaultSnackbarHolder {

    val defaultConfig = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960167,
        toCloseActivity = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
    )
}
