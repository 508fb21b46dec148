/*
 * Holds four ready-made navigation directions, each opening an activity from the deeplink scheme
 * resource and a host resource, with the current activity marked to close and a fade transition.
 */
package errors

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R

/**
 * All four dialogs differ only in hostResource. They are built once, on first access to
 * ErrorDialogs, and shared by every caller.
 */
object ErrorDialogs {
    /**
     * These are vals of an object, so every read returns the same instance, and comparing by
     * identity holds across callers.
     */
    val firstDialog = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960188,
        toCloseActivity = true,
        animationType = PageTransition.FadeInAndOutTransition
    )

    val secondDialog = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960169,
        toCloseActivity = true,
        animationType = PageTransition.FadeInAndOutTransition
    )

    val thirdDialog = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960259,
        toCloseActivity = true,
        animationType = PageTransition.FadeInAndOutTransition
    )

    val fourthDialog = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960168,
        toCloseActivity = true,
        animationType = PageTransition.FadeInAndOutTransition
    )
}
