/*
 * Hosts the edit-profile Compose screen and links its view model to the activity. Content gets the
 * Hilt view model and forwards its direction events through an observer built from the navigation
 * controller. It sends a package broadcast once loading reports true. Back navigation closes the
 * activity when there is nothing left to pop.
 */
package com.talratix.guarda.profile.ui.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import editprofile.EditProfileViewModel
import editprofile.InjectableActivity
import app.common.sendAppBroadcast as sendPackageBroadcast
import app.navigation18.PageTransition.SlideInFromRightFadedTransition
import app.navigation18.toActivityObserver
import screens.EditProfileScreen
import extensions.orFalse

class EditProfileActivity : InjectableActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(navController)
        val viewModel = hiltViewModel<EditProfileViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forwards the view model's navigation events to the activity
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, navigationObserver)
        }
        // The observed value is null until the LiveData emits, so it is turned into false before
        // anything has loaded.
        val isLoaded = viewModel.loadingState.observeAsState().value.orFalse()
        // This effect is keyed on isLoaded, so it runs again only when the value changes. The
        // broadcast is sent each time loading switches from false to true.
        LaunchedEffect(isLoaded) {
            if (isLoaded) {
                this@EditProfileActivity.sendPackageBroadcast("updatePendingActionsIntentAction")
            }
        }
        EditProfileScreen(navController, viewModel) {
            // Back pops the in-screen stack first. When popBackStack returns false, nothing is
            // left to pop, so the activity finishes.
            if (!navController.popBackStack()) finish()
        }
    }

    override fun getEnterAnimation(): Int {
        return SlideInFromRightFadedTransition.instance.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return SlideInFromRightFadedTransition.instance.popExitRes
    }
}
