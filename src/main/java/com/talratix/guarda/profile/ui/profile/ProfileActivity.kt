/*
 * Hosts the profile settings Compose flow and sends launcher results back into its view model.
 * View builds the navigation controller and observer, and forwards the view model's navigation
 * events. It keeps the view model in a field and renders settingsDestination. handleLauncherResult
 * later maps result codes onto calls on that stored view model.
 */
package com.talratix.guarda.profile.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import navigation.ActivityTransition.SlideInFromRightFadedTransition
import app.navigation18.toActivityObserver
import app.activity2.ComponentManagedActivity
import app.activity2.ProfileViewModel
import app.activity2.ShowToast
import result.LauncherResult
import settings.settingsDestination

class ProfileActivity : ComponentManagedActivity() {

    /**
     * This field is assigned only while View composes. If handleLauncherResult runs before the
     * first composition, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel

    @Composable
    override fun View() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(navController)
        val profileViewModel = hiltViewModel<ProfileViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forwards the view model's navigation events to the activity
        LaunchedEffect(profileViewModel) {
            // Keying on the view model registers the observer once per instance rather than on
            // every recomposition.
            profileViewModel.navigationEvents.observe(lifecycleOwner, navigationObserver)
        }
        viewModel = profileViewModel
        settingsDestination(navController, navigationObserver, profileViewModel) {
            if (!navController.popBackStack()) finish()
        }
    }

    override fun getEnterAnimation(): Int {
        return SlideInFromRightFadedTransition.instance.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return SlideInFromRightFadedTransition.instance.popExitRes
    }

    override fun handleLauncherResult(result: LauncherResult) {
        // Each listed code triggers one view model call. Three of them show a toast, 0 calls
        // trackProfileEntry, and 1018 hides the referral sheet. Any other code is ignored.
        when (result.resultCode) {
            -1 -> viewModel.updateState(ShowToast(2131969708))
            0 -> viewModel.trackProfileEntry()
            1013 -> viewModel.updateState(ShowToast(2131969194))
            1018 -> viewModel.setReferralSheetVisible(false)
            1026 -> viewModel.updateState(ShowToast(2131969280))
            else -> Unit
        }
    }
}
