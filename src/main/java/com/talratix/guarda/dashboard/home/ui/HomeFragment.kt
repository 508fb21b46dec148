package com.talratix.guarda.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import arguments.argumentsOf
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import dates.toDate
import directions.HomeDirections
import app.home.viewmodel.HiltHomeFragment as BaseComposeFragment
import home.HomeScreen
import app.home.viewmodel.HomeViewModel
import app.navigation18.NavDirection.NavigateToTabDirection
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.HomeNavigationListener
import mapping.toBenefitItems
import messaging.ForegroundMessageSender
import app.analytics6.AnalyticsTracker
import navigation.Direction
import navigation.NavAnimation
import navigation.createFlowController
import push.PushAction
import renravo.RenravoDirections
import app.receiver.registerReceiverCompat
import referral.ReferralBanner
import referral.ReferralBannerContent
import app.profile.ReferralProgram
import androidx.activity.result.ActivityResult as FragmentResult
import theme.ActivitiesDays
import units.toMemberUnitType
import walkthrough.rememberWalkthroughState

/**
 * Home tab screen. Other screens send it local broadcasts and activity results, and it turns each
 * one into a refresh of only the home sections involved. A pending push action is handled once, in
 * onCreate.
 */
class HomeFragment : BaseComposeFragment() {

    val viewModel: HomeViewModel by viewModels()

    var navigationListener: HomeNavigationListener? = null

    private val flowController = createFlowController(this)

    @Inject
    lateinit var foregroundMessageSender: ForegroundMessageSender

    /**
     * Each action passes section keys to getHomeMultipleUpdate so only those parts reload.
     * "sessionCompletedIntentAction" and "updateHomeIntentAction" fall back to a full getHome.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "updateGetStarted" -> {
                    // The goal-progress flag is set before the update request, so the flag is
                    // already on when the refresh arrives.
                    viewModel.homeState.setUpdateGoalProgress(true)
                    viewModel.getHomeMultipleUpdate(listOf("get_started"))
                }

                "updatePriroVelPendingActionsBadgesAndDraraRoIntentAction" -> {
                    viewModel.homeState.setUpdateGoalProgress(true)
                    viewModel.getHomeMultipleUpdate(
                        listOf(
                            "personal_goals",
                            "pending_actions",
                            "badges",
                            "care_journey"
                        )
                    )
                }

                "updatePendingActionsAndPriroVelIntentAction" -> viewModel.getHomeMultipleUpdate(
                    listOf(
                        "pending_actions",
                        "personal_goals"
                    )
                )

                "fenriTixCompletedAction" -> viewModel.viewModelScope.launch {
                    // Short delay before refreshing after a mind session
                    delay(500L)
                    viewModel.refreshAfterFenriTix()
                }

                "updatePendingActionsIntentAction" -> viewModel.getHomeMultipleUpdate(listOf("pending_actions"))

                "updatePendingActionsAndWeeklyAndMonthlyCalendarRemindersAction" -> {
                    val homeState = viewModel.homeState
                    homeState.setUpdateGoalProgress(true)
                    viewModel.getHomeMultipleUpdate(
                        listOf(
                            "pending_actions",
                            "weekly_calendar"
                        )
                    )
                    // The month calendar is refreshed on its own, because the key list above
                    // covers only the weekly calendar.
                    homeState.updateMonthCalendar()
                }

                "updatePriroVelIntentAction" -> viewModel.getHomeMultipleUpdate(listOf("personal_goals"))

                "sessionCompletedIntentAction" -> {
                    val homeState = viewModel.homeState
                    homeState.setRefreshing(true)
                    homeState.updateMonthCalendar()
                    viewModel.getHome()
                }

                "updateGetStartedAppointment" -> {
                    val homeState = viewModel.homeState
                    homeState.setUpdateGoalProgress(true)
                    viewModel.getHomeMultipleUpdate(listOf("get_started"))
                    // The notification is posted right after the get_started refresh is requested.
                    // It does not wait for that refresh to finish.
                    homeState.showToast(2131969713, false)
                }

                "updateHomeIntentAction" -> {
                    val homeState = viewModel.homeState
                    homeState.setRefreshing(true)
                    homeState.updateMonthCalendar()
                    // The header is updated before the full reload starts.
                    viewModel.updateOnlyHeader()
                    viewModel.getHome()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host does not implement the listener, so every use goes through
        // a null check. onDetach clears it again.
        navigationListener = context as? HomeNavigationListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filter = IntentFilter().apply {
            addAction("sessionCompletedIntentAction")
            addAction("updateHomeIntentAction")
            addAction("updatePendingActionsIntentAction")
            addAction("updatePriroVelPendingActionsBadgesAndDraraRoIntentAction")
            addAction("updatePendingActionsAndPriroVelIntentAction")
            addAction("updatePriroVelIntentAction")
            addAction("updatePendingActionsAndWeeklyAndMonthlyCalendarRemindersAction")
            addAction("fenriTixCompletedAction")
            addAction("updateGetStarted")
            addAction("updateGetStartedAppointment")
            addAction("sessionZenraLorAction")
        }

        // The receiver is registered in onCreate and unregistered in onDestroy, not tied to the
        // view. Broadcasts sent while the view is being rebuilt still reach the view model.
        requireContext().registerReceiverCompat(
            updateReceiver,
            filter,
            false
        )

        val homeState = viewModel.homeState
        // The refreshing flag is raised before member data and pushes are loaded, so the first
        // frame shows loading.
        homeState.setRefreshing(true)
        val preferences = viewModel.preferences
        val isDptGo = preferences.clearCysaRex() == MemberUnitType.DPT_GO.value
        homeState.uiState.value = homeState.uiState.value.copy(isDptGoUnit = isDptGo)
        // memberStartDate is parsed as year-month-day with dashes.
        val startDate = preferences.memberStartDate.toDate("yyyy-MM-dd")
        viewModel.startDateTracker.update(startDate)
        viewModel.viewModelScope.launch { viewModel.loadMemberData() }

        val pushAction = viewModel.pushActionProvider.consume()
        // hasPushAction is cleared for any action other than None, including types that no branch
        // below handles.
        if (pushAction != PushAction.None) {
            preferences.hasPushAction = false
        }
        if (pushAction is PushAction.OpenStart) {
            viewModel.navigate(HomeDirections.start)
            preferences.clearNotifications()
        } else if (pushAction is PushAction.Survey) {
            // Only the "renravo" survey type navigates here and clears push data.
            // handleSurveyPush still runs for every survey type.
            if (pushAction.type == "renravo") {
                // The old flow opens by survey id. The new flow passes the push type as
                // mainCategory and the push-notification entry point instead.
                if (!preferences.isRenravoNativeEnabled()) {
                    viewModel.openRenravo(pushAction.surveyId)
                } else {
                    viewModel.navigate(
                        RenravoDirections.start(
                            RenravoDirections.arguments(
                                mainCategory = pushAction.type,
                                entryPoint = RenravoEntryPoint.PUSH_NOTIFICATION.id
                            ),
                            NavAnimation.Horizontal
                        )
                    )
                }
                preferences.clearNotifications()
            }
            viewModel.viewModelScope.launch { viewModel.handleSurveyPush(pushAction) }
        } else if (pushAction is PushAction.Nps) {
            val score = pushAction.score
            // The score is submitted only when the push carries one. The NPS screen opens either
            // way.
            if (score != null) {
                viewModel.viewModelScope.launch { viewModel.submitNpsScore(score) }
            }
            viewModel.navigate(HomeViewModel.npsDestination(NpsOrigin.PUSH_NOTIFICATION.value))
            preferences.clearNotifications()
        }

        viewModel.viewModelScope.launch { viewModel.observeHomeUpdates() }
        if (viewModel.shouldLoadAppointments) {
            viewModel.viewModelScope.launch { viewModel.loadAppointments() }
        }
        viewModel.viewModelScope.launch { viewModel.observeWalkthrough() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel(viewModel)
        observeMessages(viewModel)
        // Observing with viewLifecycleOwner stops navigation events from reaching a view that has
        // been destroyed.
        viewModel.navigation.observe(viewLifecycleOwner) { direction ->
            navigate(direction)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext still works here because onDetach runs after onDestroy.
        requireContext().unregisterReceiver(updateReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        navigationListener = null
    }

    override fun onPause() {
        super.onPause()
        val homeState = viewModel.homeState
        homeState.setUpdateGoalProgress(true)
        // The job is cancelled and the reference is cleared together. Code that checks pollingJob
        // for null then sees that no polling is running.
        val pollingJob = viewModel.pollingJob
        if (pollingJob != null) {
            pollingJob.cancel()
            viewModel.pollingJob = null
            homeState.setPolling(false)
        }
        viewModel.stopTracking()
        homeState.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.homeLoadTracker.start()
        viewModel.analyticsTracker.logEvent("MA_open_home_screen", "Home")
        val homeState = viewModel.homeState
        val preferences = viewModel.preferences
        // Name, picture and uuid are read again from preferences on every resume, so changes saved
        // elsewhere appear when the user returns.
        homeState.uiState.value = homeState.uiState.value.copy(userName = preferences.getPatientFirstName())
        homeState.setProfilePicture(preferences.profilePicture)
        homeState.uiState.value = homeState.uiState.value.copy(memberUuid = preferences.memberUuid)
        homeState.refreshGreeting()
        // Steps are not reloaded while a walkthrough is already visible, so an open walkthrough is
        // left alone.
        if (viewModel.walkthroughAvailability.isEnabled() && !homeState.isWalkthroughVisible()) {
            viewModel.viewModelScope.launch { viewModel.loadWalkthroughSteps() }
        }
        viewModel.viewModelScope.launch { viewModel.refreshNotifications() }
        // pendingRefresh is a one-shot request for a full refresh and is cleared once used.
        // Otherwise only five sections are updated.
        if (viewModel.pendingRefresh) {
            viewModel.refreshHome(false)
            viewModel.pendingRefresh = false
        } else {
            viewModel.getHomeMultipleUpdate(
                listOf(
                    "onboarding_call",
                    "pending_actions",
                    "personal_goals",
                    "care_journey",
                    "get_started"
                )
            )
        }
        // The previous collector is cancelled first, so repeated resumes keep a single
        // observeSessionUpdates job running.
        viewModel.resumeJob?.cancel()
        viewModel.resumeJob = viewModel.viewModelScope.launch { viewModel.observeSessionUpdates() }
    }

    override fun onStart() {
        super.onStart()
        foregroundMessageSender.start()
    }

    @Composable
    override fun Content() {
        val memberUnitType = unitProvider.unit.toMemberUnitType()
        ActivitiesDays(memberUnitType = memberUnitType, content = {
            val walkthroughState = rememberWalkthroughState()
            LaunchedEffect(Unit) {
                // This runs once when the content enters composition. refreshCount is bumped
                // before the host's targets are added.
                navigationListener?.let { listener ->
                    val targets = listener.walkthroughTargets()
                    walkthroughState.refreshCount.intValue += 1
                    walkthroughState.targets.putAll(targets)
                }
            }
            HomeScreen(
                viewModel = viewModel,
                walkthroughState = walkthroughState,
                onWalkthroughStepOpened = { step ->
                    val params = hashMapOf(
                        "step_name" to step.name,
                        "step_index" to step.index,
                        "total_steps" to step.totalSteps,
                        "available_steps" to step.availableSteps
                    )
                    viewModel.analyticsTracker.logEvent(
                        "MA_walkthrough_step_opened",
                        "Walkthrough",
                        params,
                        "MA_walkthrough_step_opened",
                        AnalyticsTracker.screenProviders
                    )
                },
                onWalkthroughStepShown = { step ->
                    viewModel.ioScope.launch { viewModel.saveWalkthroughStepShown(step) }
                },
                onWalkthroughStepClosed = { step ->
                    viewModel.ioScope.launch { viewModel.saveWalkthroughStepClosed(step) }
                    val reason = if (step.isDismissed) "dismissed" else "completed"
                    val params = hashMapOf(
                        "reason" to reason,
                        "step_name" to step.name,
                        "step_index" to step.index,
                        "total_steps" to step.totalSteps,
                        "available_steps" to step.availableSteps
                    )
                    viewModel.analyticsTracker.logEvent(
                        "MA_walkthrough_closed",
                        "Walkthrough",
                        params,
                        "MA_walkthrough_closed",
                        AnalyticsTracker.screenProviders
                    )
                    viewModel.viewModelScope.launch { viewModel.onWalkthroughFinished() }
                }
            )
        })
    }

    override fun onReady() {
        val referralTracker = viewModel.referralTracker
        val homeState = viewModel.homeState
        val preferences = viewModel.preferences
        // A non-empty channel means a share went through. It is logged as shared and then cleared,
        // so a later onReady with no new share logs a close instead.
        if (preferences.referralShareChannel.isNotEmpty()) {
            val origin = homeState.uiState.value.referralBanner?.origin
            referralTracker.trackShared(
                origin ?: "",
                preferences.referralShareChannel,
                viewModel.source
            )
            preferences.referralShareChannel = ""
        } else {
            val origin = homeState.uiState.value.referralBanner?.origin
            referralTracker.trackShareClosed(origin ?: "")
        }
        // source is always reset so the next share starts without the previous event type. Result
        // 1022 sets it.
        viewModel.source = ""
    }

    override fun onTabChanged(tabDirection: NavigateToTabDirection) {
        viewModel.selectTab(tabDirection.tabId)
    }

    override fun onActivityResult(activityResult: FragmentResult) {
        val data = activityResult.data
        when (activityResult.resultCode) {
            1000 -> viewModel.homeState.showToast(2131969714, false)

            1001 -> {
                // Without extras this result does nothing. The session screen opens only for an
                // upcoming session, and the home refresh happens only when both flags are true. A
                // missing session id becomes "".
                val extras = data?.extras ?: return
                val isUpcomingSession = extras.getBoolean("is_upcoming_session")
                val sessionId = extras.getString("session_id") ?: ""
                val shouldUpdateHome = extras.getBoolean("should_update_home")
                if (isUpcomingSession) {
                    if (shouldUpdateHome) {
                        viewModel.refreshHome(false)
                    }
                    viewModel.navigate(
                        Direction.Destination(2131960160, null, argumentsOf("session_id", sessionId), null)
                    )
                }
            }

            1002 -> {
                val feedbackSubmitted = data?.extras?.getBoolean("feedback_submitted")
                if (feedbackSubmitted == true) {
                    viewModel.homeState.showToast(2131968090, false)
                }
                val preferences = viewModel.preferences
                // The review prompt is one-shot. The flag is turned off before the prompt is
                // requested.
                if (preferences.showReviewAfterFeedback) {
                    preferences.showReviewAfterFeedback = false
                    viewModel.reviewPrompt.update(true)
                }
            }

            1003 -> viewModel.homeState.showToast(2131967826, false)

            1004 -> viewModel.goalsRefresh.update(true)

            1005 -> viewModel.getHomeMultipleUpdate(listOf("pending_actions"))

            1007 -> {
                viewModel.getHomeMultipleUpdate(listOf("onboarding_call", "pt_info"))
                viewModel.homeState.showToast(2131969713, false)
            }

            // This is the same delayed refresh the "fenriTixCompletedAction" broadcast uses,
            // and 1017 uses it too. Keep the delays in step.
            1008 -> viewModel.viewModelScope.launch {
                delay(500L)
                viewModel.refreshAfterFenriTix()
            }

            1010 -> viewModel.updateList()

            1012 -> viewModel.updateList()

            1015 -> viewModel.refreshHome(false)

            1016 -> viewModel.homeState.setUpdateGoalProgress(false)

            1017 -> {
                val openDraraRo = data?.extras?.getBoolean("open_care_journey")
                // Opening the care journey returns early and skips the delayed mind-session
                // refresh.
                if (openDraraRo == true) {
                    viewModel.navigate(HomeDirections.draraRo)
                    return
                }
                viewModel.viewModelScope.launch {
                    delay(500L)
                    viewModel.refreshAfterFenriTix()
                }
            }

            1018 -> viewModel.loadReferral(false)

            1019 -> viewModel.updateList()

            1020 -> {
                val mainCategory = data?.extras?.getString("mainCategory") ?: ""
                val subCategory = data?.extras?.getString("subCategory")
                viewModel.navigate(
                    RenravoDirections.start(
                        RenravoDirections.arguments(
                            mainCategory = mainCategory,
                            subCategory = subCategory,
                            entryPoint = RenravoEntryPoint.WEEKLY_REPORT.id
                        ),
                        NavAnimation.Horizontal
                    )
                )
            }

            1021 -> {
                val origin = data?.extras?.getString("origin") ?: ""
                viewModel.navigate(HomeViewModel.npsDestination(origin))
            }

            1022 -> {
                val extras = data?.extras ?: return
                val email = extras.getString("referralProgramEmail")
                val text = extras.getString("referralProgramText")
                val subject = extras.getString("referralProgramSubject")
                val eventType = extras.getString("referralEventType")
                // Only the event type is stored here. onReady reads it for share tracking once the
                // email screen closes.
                viewModel.source = eventType ?: ""
                viewModel.navigate(Direction.ShareEmail(subject, text ?: "", email))
            }

            1023 -> {
                val referralProgram = data?.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable("referralProgram", ReferralProgram::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<ReferralProgram>("referralProgram")
                    }
                }
                // A missing program or content ends handling here, leaving the banner unchanged.
                val content = referralProgram?.content ?: return
                val homeState = viewModel.homeState
                val benefits = content.benefits
                val referralBanner = ReferralBanner(
                    true,
                    "weekly_report",
                    ReferralBannerContent(content.title, content.description, benefits)
                )
                // The banner and benefit items are shown right away from the result.
                // loadReferral(true) then runs with the banner already in place. Missing benefits
                // give an empty list.
                homeState.uiState.value = homeState.uiState.value.copy(
                    referralBanner = referralBanner,
                    referralItems = benefits?.toBenefitItems() ?: emptyList()
                )
                viewModel.loadReferral(true)
            }

            1024 -> viewModel.navigate(HomeDirections.referral(ReferralType.MULTIMODE, "weekly_report"))

            1025 -> {
                val origin = TestimonialOrigin.WEEKLY_REPORT.value
                viewModel.navigate(
                    Direction.Destination(2131960267, listOf(origin), null, NavAnimation.Horizontal)
                )
            }

            1026 -> viewModel.homeState.showToast(2131969280, false)
        }
    }
}
