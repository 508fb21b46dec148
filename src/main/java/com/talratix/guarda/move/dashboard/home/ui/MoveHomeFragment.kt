package com.talratix.guarda.move.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import collections.ListUtils
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import app.navigation3.NavigationTarget
import homescreen.homeScreen
import kotlinx.coroutines.launch
import app.links.SessionLinks
import move.home.BaseMoveHomeFragment
import move.home.MoveHomeDialogs
import movehome.MoveHomeViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation18.toFragmentObserver
import receivers.registerReceiverCompat
import referral.alerts.ReferralAlerts
import app.profile.ReferralProgram

class MoveHomeFragment : BaseMoveHomeFragment() {
    val viewModel: MoveHomeViewModel by viewModels()
    private val navigator = toFragmentObserver()

    // Reloads pending actions or personal goals when other screens broadcast an update.
    private val pendingActionsReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    UPDATE_PENDING_ACTIONS_ACTION -> viewModel.run {
                        // The loading flag is set synchronously before the reload is launched, so
                        // the UI shows loading straight away.
                        updateState { copy(isLoadingPendingActions = true) }
                        viewModelScope.launch {
                            loadPendingActionsAndBadges()
                        }
                    }
                    UPDATE_PERSONAL_GOALS_PENDING_ACTIONS_BADGES_AND_CARE_JOURNEY_ACTION -> viewModel.run {
                        updateState { copy(isLoadingPriroVel = true) }
                        viewModelScope.launch {
                            loadPriroVelPendingActionsAndBadges()
                        }
                    }
                }
            }
        }

    @Composable
    override fun Content() {
        homeScreen(
            navigator = navigator,
            viewModel = viewModel,
            isRefreshing = viewModel.state.value.isRefreshing
        )
    }

    override fun onReady() {
        viewModel.run {
            // A stored referral code is sent once and then cleared. With no profile loaded yet,
            // the id is sent empty.
            if (appPrefs.pendingReferralCode.isNotEmpty()) {
                referralEvents.sendCodeEvent(
                    state.value.profile?.id.orEmpty(),
                    appPrefs.pendingReferralCode,
                    referralSource
                )
                appPrefs.pendingReferralCode = ""
            } else {
                referralEvents.sendEvent(state.value.profile?.id.orEmpty())
            }
            // The source is reset in both branches, so it is used for one event only.
            referralSource = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter =
            IntentFilter().apply {
                addAction(UPDATE_PENDING_ACTIONS_ACTION)
                addAction(UPDATE_PERSONAL_GOALS_PENDING_ACTIONS_BADGES_AND_CARE_JOURNEY_ACTION)
            }
        // Registered here and unregistered in onDestroy. Both calls must stay in this lifecycle
        // pair.
        requireContext().registerReceiverCompat(pendingActionsReceiver, filter, false)
        viewModel.run {
            updateState { copy(isLoading = true) }
            viewModelScope.launch {
                loadHome()
            }
            val nextPageToOpen = nextPageHolder.getNextPage()
            // The pending-navigation flag is cleared whenever any next page exists, not only for
            // NPS targets.
            if (nextPageToOpen != NavigationTarget.None) {
                appPrefs.setNavigationPending(false)
            }
            if (nextPageToOpen is NavigationTarget.NpsTarget) {
                // The pending action is loaded only when an id is present. The origin sheet opens
                // and session details are cleared either way.
                nextPageToOpen.pendingActionId?.let {
                    viewModelScope.launch {
                        handleNpsLoading(it)
                    }
                }
                navigateTo(MoveHomeDialogs.originSheet(NpsOrigin.PUSH_NOTIFICATION.value))
                appPrefs.clearSessionDetails()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Android's unregisterReceiver throws if the receiver is not registered, so this depends
        // on the registration in onCreate.
        requireContext().unregisterReceiver(pendingActionsReceiver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            analytics.tracker.trackEvent("MA_open_home_screen", "Home")

            // This runs in applicationScope, so it outlives this screen. Once the user is
            // eligible, it is no longer triggered on resume.
            if (moveRemoteFeatureToggle.isEnabled() && !appPrefs.isEligibleForPrograms) {
                applicationScope.launch {
                    refreshProgramsEligibility()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
        observeEvents(viewModel)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            RESULT_REDEEM_CODE -> {
                // The flag is set before launching the reload, matching the broadcast path.
                viewModel.updateState { copy(isLoadingPendingActions = true) }
                viewModel.run {
                    viewModelScope.launch {
                        loadPendingActionsAndBadges()
                    }
                }
            }
            // Edit and create results differ only in the alert title and in isPlanCreated.
            RESULT_PERSONAL_GOALS -> viewModel.updateState {
                it.copy(
                    planAlertTitleId = R.string.personal_goals_alert_title_edit,
                    isPlanCreated = true
                )
            }
            RESULT_NEW_PERSONAL_GOALS -> viewModel.updateState {
                it.copy(
                    planAlertTitleId = R.string.personal_goals_alert_title_create,
                    isPlanCreated = false
                )
            }
            RESULT_RENRAVO_BADGE -> {
                // mainCategory falls back to empty, while subCategory stays nullable and is passed
                // as is.
                val mainCategory = activityResult.data?.extras?.getString("mainCategory").orEmpty()
                val subCategory = activityResult.data?.extras?.getString("subCategory")
                val entryPoint = RenravoEntryPoint.WEEKLY_REPORT
                viewModel.navigateTo(
                    SessionLinks.createDialog(
                        SessionLinks.buildQueryParams(
                            null,
                            41,
                            mainCategory,
                            subCategory,
                            null,
                            entryPoint.id,
                            null
                        ),
                        PageTransition.Modal
                    )
                )
            }
            RESULT_REFERRAL_FEEDBACK -> {
                val origin = activityResult.data?.extras?.getString("origin").orEmpty()
                viewModel.navigateTo(MoveHomeDialogs.originSheet(origin))
            }
            RESULT_REFERRAL_PROGRAM_SHARE_CTA -> {
                // Nothing happens if the result has no extras. Only text gets an empty default;
                // subject and email may be null.
                activityResult.data?.extras?.let {
                    val email = it.getString("referralProgramEmail")
                    val text = it.getString("referralProgramText")
                    val subject = it.getString("referralProgramSubject")
                    viewModel.navigateTo(NavDirection.Share(subject, text.orEmpty(), email))
                }
            }
            RESULT_REFERRAL_PROGRAM_SHARE -> {
                val referralProgram: ReferralProgram? =
                    activityResult.data?.extras?.let {
                        // API 33 added the typed getParcelable. Older versions need the deprecated
                        // untyped call.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelable("referralProgram", ReferralProgram::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable<ReferralProgram>("referralProgram")
                        }
                    }
                viewModel.run {
                    // The drawer opens only when both the program and its drawer are present.
                    referralProgram?.drawer?.let { drawer ->
                        updateState { copy(drawer = drawer) }
                        drawerVisibility.update(true)
                    }
                }
            }
            RESULT_PROGRAM_EDITED_REFERRAL_ALERT -> {
                viewModel.navigateTo(
                    ReferralAlerts.referralAlert(ReferralType.MULTIMODE, "weekly_report")
                )
            }

            RESULT_TESTIMONIAL_SLIDE -> {
                val origin = TestimonialOrigin.WEEKLY_REPORT.value
                viewModel.navigateTo(
                    NavDirection.Destination(
                        2131960267,
                        ListUtils.of(origin),
                        null,
                        PageTransition.Modal,
                        8
                    )
                )
            }
        }
    }

    override fun navigateBottomBarTab(tabDirection: NavDirection.NavigateToTabDirection) {
        viewModel.navigateToTab(tabDirection.tabId)
    }

    companion object {
        /**
         * These strings must match the actions used by the broadcasters, or updates are never
         * received.
         */
        private const val UPDATE_PENDING_ACTIONS_ACTION = "updatePendingActionsIntentAction"
        private const val UPDATE_PERSONAL_GOALS_PENDING_ACTIONS_BADGES_AND_CARE_JOURNEY_ACTION =
            "updatePriroVelPendingActionsBadgesAndDraraRoIntentAction"

        /**
         * Result codes must stay distinct and match what the launched screens return. An unmatched
         * code is ignored.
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
