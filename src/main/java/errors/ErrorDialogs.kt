package errors

import app.navigation18.AndroidActivity
import app.navigation18.NavDirection

/**
 * All four dialogs differ only in titleResId. They are built once, on first access to
 * ErrorDialogs, and shared by every caller.
 */
object ErrorDialogs {
    val firstDialog = AndroidActivity.AlertDialogActivity(
        titleResId = 2131960188,
        isDismissable = true,
        pageTransition = NavDirection.PageTransition.FadeInAndOutTransition
    )

    val secondDialog = AndroidActivity.AlertDialogActivity(
        titleResId = 2131960169,
        isDismissable = true,
        pageTransition = NavDirection.PageTransition.FadeInAndOutTransition
    )

    val thirdDialog = AndroidActivity.AlertDialogActivity(
        titleResId = 2131960259,
        isDismissable = true,
        pageTransition = NavDirection.PageTransition.FadeInAndOutTransition
    )

    val fourthDialog = AndroidActivity.AlertDialogActivity(
        titleResId = 2131960168,
        isDismissable = true,
        pageTransition = NavDirection.PageTransition.FadeInAndOutTransition
    )
}
