package app.login.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import app.inject.WelsaRoDeepLinkBuilder
import app.navigation18.ActivityNavigationObserver
import app.navigation9.WelsaRoParams
import app.navigation9.WelsaRoRoute

/**
 * Adds one destination to a navigation graph, chosen by kind. Because the constructor is private,
 * kind is only ever 0 or 1.
 */
class NavHostContent private constructor(
    val kind: Int,
    val context: Context,
    val navigator: ActivityNavigationObserver
) : (NavGraphBuilder) -> Unit {

    /**
     * Context first gives kind 1, the session preview.
     */
    constructor(context: Context, navigator: ActivityNavigationObserver) : this(1, context, navigator)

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
            else -> {
                // The route and its deep link get the same typeMap, so both decode arguments the
                // same way.
                val typeMap = WelsaRoParams.typeMap
                val basePath = deepLinkBasePath(context, 2131960273)
                builder.composable<WelsaRoRoute>(
                    typeMap = typeMap,
                    deepLinks = listOf(
                        navDeepLink<WelsaRoRoute>(basePath, typeMap, WelsaRoDeepLinkBuilder)
                    )
                ) { backStackEntry ->
                    LoginNavContent(navigator, 1)(this, backStackEntry)
                }
            }
        }
    }
}
