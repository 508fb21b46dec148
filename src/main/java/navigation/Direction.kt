package navigation

import android.net.Uri
import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R

/**
 * The home tab's navigation requests, built as the app's NavDirection: a screen is a deep-link
 * host (a string resource) in the app's scheme. Path arguments become path segments in order,
 * text arguments are path segments given as string resources, and query arguments with a value
 * become query parameters (a null value is left out) and, with their types, the opened screen's
 * arguments (its intent's extras, which its view model's saved state holds).
 */
object Direction {
    // A destination is opened for its result, which comes back to the home (HomeFragment.onActivityResult, e.g. a
    // played CBT session's 1001): its path arguments as path segments, its query arguments as its intent's extras.
    fun Destination(
        host: Int,
        pathArgs: List<Any?>? = null,
        queryArgs: List<Pair<String, Any?>>? = null,
        animation: NavAnimation? = null
    ): NavDirection = NavDirection.NavigateToActivityForResultDirection(
        hostResource = host,
        paths = pathArgs.orEmpty().map { it.toString() },
        arguments = queryArgs.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } },
        animationType = animation?.transition
    )

    fun Screen(
        host: Int,
        pathArgs: List<Any?>? = null,
        queryArgs: List<Pair<String, Any?>>? = null,
        textArgs: List<Int>? = null,
        animation: NavAnimation? = null
    ): NavDirection = NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = host,
        paths = pathArgs.orEmpty().map { it.toString() },
        pathsResources = textArgs.orEmpty(),
        queries = queryArgs.orEmpty().mapNotNull { (key, value) -> value?.let { key to it.toString() } },
        arguments = queryArgs.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } },
        animationType = animation?.transition
    )

    fun OpenUrl(uri: Uri): NavDirection = NavDirection.NavigateToUrl(uri)

    // The system share sheet, with the subject, the text and the text an email share uses.
    fun ShareEmail(subject: String?, text: String, email: String?): NavDirection =
        NavDirection.NavigateToShareDirection(subject, text, email)
}

/** How a screen opened from home comes in: from the side, or from the bottom. */
enum class NavAnimation(val transition: PageTransition) {
    Horizontal(PageTransition.SlideInFromRightFadedTransition),
    Vertical(PageTransition.SlideInFromBottomTransition)
}

/** The member's session is no longer valid: the login screen opens and the current screen closes. */
val SessionExpiredDirection: NavDirection = NavigateToActivityDirection(
    schemeResource = R.string.deeplink_scheme,
    hostResource = R.string.deeplink_host_login,
    toCloseActivity = true
)
