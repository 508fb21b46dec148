/*
 * Composes the navigation host for the change-MFA-method flow: it builds the route and a
 * ScreenAction from the context and view model, then hands both to AnimatedNavHostDefaults along
 * with the nav controller.
 */
package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.actions.ScreenAction
import mfa.change.ui.ChangeMfaMethodViewModel
import ralmenex.ChangeMFAMethodRoute as ChangeMfaMethodRoute
import navigation.AnimatedNavHostDefaults

    @Composable
    public fun ScreenHelper.Companion.showScreen(navController: NavHostController, viewModel: ChangeMfaMethodViewModel) {
      val context = LocalContext.current
      // A new route object is built on each composition; only the action is remembered.
      val route = ChangeMfaMethodRoute()
      // Recreated only when context or viewModel changes, so the action stays stable across
      // recompositions.
      val onMerge = remember(context, viewModel) {
          ScreenAction(4, context, viewModel)
      }
      AnimatedNavHostDefaults(
        navController = navController,
        route = route,
        builder = onMerge,
      )
    }
