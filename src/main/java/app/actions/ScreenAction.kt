package app.actions

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import mfa.change.ui.ChangeMfaMethodViewModel
import mfa.change.ui.MfaSetupScreen
import ralmenex.ChangeMFAMethodRoute as ChangeMfaMethodRoute

/**
 * The change-MFA-method graph's builder: the job that R8 merged into app.sessionsetup.SessionNavigationCallback
 * as its last kind (moved here under the name its caller uses; the route, view model and screen stood there
 * under other names). [kind] is the merged class's selector.
 */
internal class ScreenAction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        // Registers the ChangeMfaMethodRoute
        // destination on the NavGraphBuilder passed as arg (the merged class reached this with a kind above 3).
        val context = first as Context
        val viewModel = second as ChangeMfaMethodViewModel
        val builder = arg as NavGraphBuilder
        // The deep link pattern for ChangeMfaMethodRoute is built under this base path.
        val basePath = deepLinkBasePath(context, 2131960162)
        builder.composable<ChangeMfaMethodRoute>(
            deepLinks = listOf(navDeepLink<ChangeMfaMethodRoute>(basePath = basePath) {})
        ) {
            MfaSetupScreen(viewModel)
        }
    }
}
