package app.navigation.ext

import android.content.Intent
import app.navigation18.NavDirection

object DefaultSnackbarHolder {

    /**
     * Finishes the current screen. CLEAR_TOP with SINGLE_TOP reuses an existing target instance.
     */
    val defaultConfig = NavDirection.NavigateToActivityDirection(
        destinationId = 2131960167,
        deepLink = null,
        isFinishCurrent = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
    )
}
