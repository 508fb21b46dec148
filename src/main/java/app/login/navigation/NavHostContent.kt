package app.login.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import app.navigation18.ActivityNavigationObserver

/**
 * Adds one destination to a navigation graph, chosen by kind. Because the constructor is private,
 * kind is only ever 0 here (the kind 1 job stands in NavHostContentOtherJobs).
 */
class NavHostContent private constructor(
    val kind: Int,
    val context: Context,
    val navigator: ActivityNavigationObserver
) : (NavGraphBuilder) -> Unit {

    /**
     * Navigator first gives kind 0, reset password. Swapping the argument order changes the
     * destination.
     */
    constructor(navigator: ActivityNavigationObserver, context: Context) : this(0, context, navigator)

    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            0 -> {
                val basePath = deepLinkBasePath(context, 2131960252)
                builder.composable<ResetPasswordRoute>(
                    deepLinks = listOf(
                        navDeepLink<ResetPasswordRoute>(basePath, emptyMap(), EmptyConfigBuilder)
                    )
                ) { backStackEntry ->
                    LoginNavContent(navigator, 0)(this, backStackEntry)
                }
            }
            // The session preview that R8 merged in as kind 1 stands in NavHostContentOtherJobs.
            else -> Unit
        }
    }
}
