/*
 * Hosts the edit-profile Compose screen, with enter and exit transitions taken from the
 * edit-profile screen entry. View builds a nav controller, a navigation observer and a Hilt view
 * model, and forwards the view model's navigation events to the observer. When the view model's
 * pending-actions flag turns true, it sends an update broadcast. Finally it tints the status bar
 * and passes everything to the screen wrapper.
 */
package com.talratix.guarda.dashboard.profile.ui.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import broadcast.sendBroadcastAction
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import components.orFalse
import composables.EditProfileScreenWrapper
import editprofile.EditProfileBaseActivity
import editprofile.EditProfileViewModel
import navigation.Screen
import navigation.createNavigationObserver
import app.compose.screen.ThemeLocals.LocalColorScheme

class EditProfileActivity : EditProfileBaseActivity() {

    override fun exitTransitionRes(): Int {
        return Screen.EditProfile.transition.exit
    }

    override fun enterTransitionRes(): Int {
        return Screen.EditProfile.transition.enter
    }

    @Composable
    override fun View() {
        val navController = rememberNavController()
        val screenTracker = createNavigationObserver(this, navController)
        val viewModel: EditProfileViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Hand the view model's navigation events to the navigation observer
        LaunchedEffect(viewModel) {
            viewModel.navigationEvents.observe(lifecycleOwner, screenTracker)
        }

        val userInfoUpdated = viewModel.shouldUpdatePendingActions.observeAsState()
        // A null value before the first emission counts as false, so nothing is sent then.
        val needRelogin = userInfoUpdated.value.orFalse()
        // Keyed on the flag, so the effect reruns only when the flag changes. The broadcast fires
        // on each change to true.
        LaunchedEffect(needRelogin) {
            if (needRelogin) {
                sendBroadcastAction(this@EditProfileActivity, "updatePendingActionsIntentAction")
            }
        }

        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(
            color = LocalColorScheme.current.statusBarColor,
            darkIcons = true
        )

        // The back callback pops the inner stack and finishes the activity only when nothing was
        // popped.
        EditProfileScreenWrapper(
            navController, screenTracker,
            viewModel, { if (!navController.popBackStack()) finish() }
        )
    }

}
