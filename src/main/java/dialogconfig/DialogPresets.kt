/*
 * Holds two shared NavigateToActivityDirection values that both take R.string.deeplink_scheme and
 * differ only in their second integer argument.
 */
package dialogconfig

import app.navigation18.NavDirection
import com.talratix.guarda.R

object DialogPresets {
    @JvmField
    val plainDialogConfig: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(R.string.deeplink_scheme, 2131960186)

    /**
     * Same shape as plainDialogConfig, with the standard (default) transition.
     */
    @JvmField
    val iconDialogConfig: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(R.string.deeplink_scheme, 2131960227)
}
