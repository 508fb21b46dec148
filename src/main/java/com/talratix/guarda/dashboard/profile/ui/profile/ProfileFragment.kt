/*
 * Hosts the profile Compose route in a fragment, with a fragment-scoped view model and a screen
 * tracker created from the fragment. Entry tracking runs in onReady, and state observation starts
 * after the view is created. Each resume may trigger a reload. Results from launched activities
 * are mapped by result code either to a toast or to hiding the referral sheet.
 */
package com.talratix.guarda.dashboard.profile.ui.profile

import com.talratix.guarda.R
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.injection2.InjectingFragment
import kotlinx.coroutines.launch
import app.navigation18.toFragmentObserver
import profile.ProfileRoute
import app.activity2.ProfileViewModel
import app.activity2.ShowToast
import app.activity2.ProfileReloadUpdate

class ProfileFragment : InjectingFragment() {

    private val viewModel: ProfileViewModel by viewModels()

    private val screenTracker = toFragmentObserver()

    @Composable
    override fun Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            ProfileRoute(
                screenTracker = screenTracker,
                viewModel = viewModel
            )
        }
    }

    override fun onReady() {
        viewModel.trackProfileEntry()
    }

    // Reloads the profile info on resume when the current state flags it.
    override fun onResume() {
        super.onResume()
        // The reload update is applied before the fetch coroutine is launched, so it reaches the
        // state first.
        if (viewModel.state.value.isUserDataComplete) {
            viewModel.updateState(ProfileReloadUpdate(viewModel))
            viewModel.viewModelScope.launch {
                viewModel.getUserProfileInfo()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Any result code not listed here, including a cancelled result, falls through with no
        // effect.
        when (activityResult.resultCode) {
            Activity.RESULT_OK ->
                viewModel.updateState(ShowToast(R.string.settings_information_updated))
            1013 ->
                viewModel.updateState(ShowToast(R.string.edit_profile_username_error))
            1018 ->
                viewModel.setReferralSheetVisible(false)
            1026 ->
                viewModel.updateState(ShowToast(R.string.edit_profile_email_error))
        }
    }
}
