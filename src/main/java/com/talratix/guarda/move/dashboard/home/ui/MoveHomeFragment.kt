/*
 * Hosts the home dashboard's Compose screen and connects it to MoveHomeViewModel, a broadcast
 * receiver and returning activity results. onCreate registers the receiver for two update actions,
 * marks the state as loading, starts loadHome, and checks the stored next-page target for a
 * pending NPS push. Broadcasts and the redeem-code result both set isPendingActionsLoading before
 * they launch the pending-actions and badges reload. The UI therefore shows loading until that
 * coroutine updates the state. Other handled results open the NPS, email-sharing or testimonial
 * screens.
 */
package com.talratix.guarda.move.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.dashboard.callbacks.homeScreen
import kotlinx.coroutines.launch
import move.home.BaseMoveHomeFragment
import move.home.MoveHomeViewModel
import move.home.loadPriroVelPendingActionsAndBadgesSection
import app.navigation18.NavDirection
import app.navigation18.toFragmentObserver
import app.receiver.registerReceiverCompat
import app.home.viewmodel.HomeViewModel
import app.navigation3.NavigationTarget
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import navigation.Direction
import navigation.NavAnimation

class MoveHomeFragment : BaseMoveHomeFragment() {
    val viewModel: MoveHomeViewModel by viewModels()
    /**
     * Handed to homeScreen together with the view model in Content.
     */
    private val navigationObserver = toFragmentObserver()

    // Reloads pending actions or personal goals when other screens broadcast an update.
    private val pendingActionsReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Both registered actions run the same reload. Any other action does nothing.
                when (intent.action) {
                    UPDATE_PENDING_ACTIONS_ACTION -> viewModel.run {
                        // The flag is set synchronously before the launch, so the loading state is
                        // in place before the reload coroutine runs.
                        updateState { copy(isPendingActionsLoading = true) }
                        viewModelScope.launch {
                            loadPriroVelPendingActionsAndBadgesSection()
                        }
                    }
                    UPDATE_PERSONAL_GOALS_PENDING_ACTIONS_BADGES_AND_CARE_JOURNEY_ACTION -> viewModel.run {
                        updateState { copy(isPendingActionsLoading = true) }
                        viewModelScope.launch {
                            loadPriroVelPendingActionsAndBadgesSection()
                        }
                    }
                }
            }
        }

    @Composable
    override fun Content() {
        homeScreen(
            navigationObserver,
            viewModel,
            viewModel.state.value.isRefreshing
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter =
            IntentFilter().apply {
                addAction(UPDATE_PENDING_ACTIONS_ACTION)
                addAction(UPDATE_PERSONAL_GOALS_PENDING_ACTIONS_BADGES_AND_CARE_JOURNEY_ACTION)
            }
        // Registered in onCreate, so updates arrive for the whole life of the fragment and not
        // only while it is visible. onDestroy removes the registration.
        requireContext().registerReceiverCompat(pendingActionsReceiver, filter, false)
        viewModel.run {
            // isLoading is raised before loadHome is launched, so the first render shows loading.
            updateState { copy(isLoading = true) }
            viewModelScope.launch {
                loadHome()
            }
            // Only an NpsTarget is acted on. Any other stored target is left untouched here.
            val nextPageToOpen = nextPageHolder.loadState()
            if (nextPageToOpen is NavigationTarget.NpsTarget) {
                // The pending action is loaded only when an id is present. The NPS screen opens
                // and the kept push target is spent either way.
                nextPageToOpen.pendingActionId?.let {
                    viewModelScope.launch {
                        handleNpsLoading(it)
                    }
                }
                navigateTo(HomeViewModel.npsDestination(NpsOrigin.PUSH_NOTIFICATION.value))
                appSharedPreferences.clearSession()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must stay paired with the registration in onCreate. Android throws
        // IllegalArgumentException when asked to unregister a receiver that is not registered.
        requireContext().unregisterReceiver(pendingActionsReceiver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Logged on every resume, so returning from another screen counts as another open of
            // the home screen.
            analyticsTracker.logEvent("MA_open_home_screen", "Home")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
        observeEvents(viewModel)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Result codes without a branch below fall through with no effect.
        when (activityResult.resultCode) {
            RESULT_REDEEM_CODE -> {
                viewModel.updateState { copy(isPendingActionsLoading = true) }
                viewModel.run {
                    viewModelScope.launch {
                        loadPriroVelPendingActionsAndBadgesSection()
                    }
                }
            }
            // The NPS screen opens with the origin the referral feedback gives.
            RESULT_REFERRAL_FEEDBACK -> {
                // A missing data intent, missing extras or a missing key all give an empty origin
                // rather than null.
                val origin = activityResult.data?.extras?.getString("origin").orEmpty()
                viewModel.navigateTo(HomeViewModel.npsDestination(origin))
            }
            RESULT_REFERRAL_PROGRAM_SHARE_CTA -> {
                // Without extras nothing navigates. Subject and email may stay null, while a
                // missing text becomes an empty string.
                activityResult.data?.extras?.let {
                    val email = it.getString("referralProgramEmail")
                    val text = it.getString("referralProgramText")
                    val subject = it.getString("referralProgramSubject")
                    viewModel.navigateTo(Direction.ShareEmail(subject, text.orEmpty(), email))
                }
            }
            RESULT_TESTIMONIAL_SLIDE -> {
                val origin = TestimonialOrigin.WEEKLY_REPORT.value
                // The testimonial destination gets the weekly-report origin as its only list
                // argument, a null third argument and a vertical animation.
                viewModel.navigateTo(Direction.Destination(2131960267, listOf(origin), null, NavAnimation.Vertical))
            }
        }
    }

    fun navigateBottomBarTab(tabDirection: NavDirection.NavigateToTabDirection) {
        viewModel.navigateToTab(tabDirection.tabId)
    }

    companion object {
        /**
         * A sender has to broadcast exactly these strings, because the constants are private and
         * cannot be referenced from other classes.
         */
        private const val UPDATE_PENDING_ACTIONS_ACTION = "updatePendingActionsIntentAction"
        private const val UPDATE_PERSONAL_GOALS_PENDING_ACTIONS_BADGES_AND_CARE_JOURNEY_ACTION =
            "updatePriroVelPendingActionsBadgesAndDraraRoIntentAction"

        /**
         * Each value is compared with resultCode in onActivityResult. A code that equals another
         * would always reach the first matching branch only.
         */
        private const val RESULT_REDEEM_CODE = 1017
        private const val RESULT_PERSONAL_GOALS = 1019
        private const val RESULT_NEW_PERSONAL_GOALS = 1026
        private const val RESULT_RENRAVO_BADGE = 1020
        private const val RESULT_REFERRAL_FEEDBACK = 1021
        private const val RESULT_REFERRAL_PROGRAM_SHARE_CTA = 1022
        private const val RESULT_REFERRAL_PROGRAM_SHARE = 1023
        private const val RESULT_PROGRAM_EDITED_REFERRAL_ALERT = 1024
        private const val RESULT_TESTIMONIAL_SLIDE = 1025
    }
}
