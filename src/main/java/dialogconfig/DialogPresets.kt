package dialogconfig

import app.navigation18.NavDirection
import app.navigation18.PageTransition

object DialogPresets {
    @JvmField
    val plainDialogConfig: NavDirection.NavigateToActivityDirection2 =
        NavDirection.NavigateToActivityDirection2(2131960186, null)

    /**
     * Same shape as plainDialogConfig, but with PageTransition.Style.STANDARD passed explicitly.
     */
    @JvmField
    val iconDialogConfig: NavDirection.NavigateToActivityDirection2 =
        NavDirection.NavigateToActivityDirection2(2131960227, null, transition = PageTransition.Style.STANDARD)
}
