/*
 * Builds navigation directions for app deeplinks, and for the rating link also turns the chosen
 * direction into a string with encodeBase64. buildRatingLink picks one of two targets: the
 * direction from moveSessionDirection, or an activity direction to the workout-feedback host with
 * fixed query pairs. The two createDialog overloads both target the renravo host. One returns a
 * NavigateToActivityDirection with flags and a close option, and the other returns a for-result
 * direction. buildQueryParams produces the list of string pairs that the arguments parameter of
 * these builders takes.
 */
package app.links

import android.content.Intent
import app.ext.encodeBase64
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation18.PageTransition.SlideInFromRightFadedTransition
import app.sessions3.moveSessionDirection
import com.talratix.guarda.R

/**
 * Returns early when fromSectionPage is true, so the feedback query pairs below are built only for
 * other callers.
 */
fun buildRatingLink(moveSessionId: String, fromSectionPage: Boolean): String {
    // from the section page, link to the move session section
    if (fromSectionPage) {
        val replacementDeeplink = moveSessionDirection(
            moveSessionId = moveSessionId,
        )

        return replacementDeeplink.encodeBase64()
    }

    // The pairs keep this order, and only the id varies. For example, "abc" gives workout_id=abc,
    // is_new=true, rate=5.
    val params = listOf(
        Pair("workout_id", moveSessionId),
        Pair("is_new", "true"),
        Pair("rate", "5"),
    )

    val replacementDeeplink = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_workout_feedback,
        queries = params,
        toCloseActivity = true,
        animationType = SlideInFromRightFadedTransition,
    )

    return replacementDeeplink.encodeBase64()
}

/**
 * flagOptions defaults to FLAG_ACTIVITY_NO_HISTORY, so a caller that wants no flags must pass null
 * explicitly. isPopCurrent is passed on as toCloseActivity.
 */
fun createDialog(
    arguments: List<Pair<String, String>>,
    isPopCurrent: Boolean = false,
    pageTransition: PageTransition? = null,
    flagOptions: Int? = Intent.FLAG_ACTIVITY_NO_HISTORY,
): NavDirection.NavigateToActivityDirection {
    return NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_renravo,
        queries = arguments,
        toCloseActivity = isPopCurrent,
        flags = flagOptions,
        animationType = pageTransition
    )
}

/**
 * A call that passes a list and a transition positionally can only match this overload, because
 * the other overload's second parameter is a Boolean.
 */
fun createDialog(
    arguments: List<Pair<String, String>>,
    pageTransition: PageTransition?,
): NavDirection.NavigateToActivityForResultDirection {
    return NavDirection.NavigateToActivityForResultDirection(
        hostResource = R.string.deeplink_host_renravo,
        arguments = arguments,
        animationType = pageTransition
    )
}

fun buildQueryParams(
    token: String? = null,
    mainCategory: String? = null,
    subCategory: String? = null,
    status: String? = null,
    entryPoint: String? = null,
    redirect: String? = null,
): List<Pair<String, String>> {
    // A pair is added only for a non-null argument, and pairs follow parameter order. An empty
    // string is still added. With all arguments null the result is empty. token="t" with
    // status="s" gives [(token,t),(status,s)].
    return buildList {
        if (token != null) {
            add(Pair("token", token))
        }
        if (mainCategory != null) {
            add(Pair("mainCategory", mainCategory))
        }
        if (subCategory != null) {
            add(Pair("subCategory", subCategory))
        }
        if (status != null) {
            add(Pair("status", status))
        }
        if (entryPoint != null) {
            add(Pair("entryPoint", entryPoint))
        }
        if (redirect != null) {
            add(Pair("redirect", redirect))
        }
    }
}
