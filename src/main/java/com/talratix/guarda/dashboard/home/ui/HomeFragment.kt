/*
 * Renders the home tab in Compose and keeps its sections current from three inputs: local
 * broadcasts caught by updateReceiver, lifecycle callbacks, and result codes passed to
 * onActivityResult. Each input becomes a HomeViewModel call: a full getHome or refreshHome, or
 * getHomeMultipleUpdate with a list of section keys, often after flags on viewModel.homeState are
 * set. The receiver is registered in onCreate and unregistered in onDestroy, so it lives with the
 * fragment, not its view. Navigation directions from the view model reach navigationObserver,
 * which is also handed to HomeContent. A polling job held by the view model is cancelled on every
 * pause.
 */
package com.talratix.guarda.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseActivity
import arguments.argumentsOf
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import app.home.viewmodel.HiltHomeFragment
import app.home.viewmodel.HomeContent
import app.home.viewmodel.ModalContent
import app.home.viewmodel.HomeViewModel
import app.home.nav.HomeNavItems
import com.talratix.guarda.dashboard.ui.DashboardActivity
import kotlinx.coroutines.launch
import metrics.MetricsProvider
import app.analytics6.AnalyticsTracker
import app.navigation18.NavDirection.NavigateToTabDirection
import app.walkthrough.WalkthroughViewModel
import app.walkthrough2.WalkthroughEvents
import navigation.Direction
import navigation.NavAnimation
import app.receiver.registerReceiverCompat
import app.navigation18.toFragmentObserver
import androidx.activity.result.ActivityResult
import app.ui.member.MemberTheme
import storage.sharedpreferences.ext.toMemberUnitType

/**
 * Home tab screen. Other screens send it local broadcasts and activity results, and it turns each
 * one into a refresh of only the home sections involved.
 */
class HomeFragment : HiltHomeFragment() {

    /**
     * viewModels() scopes the instance to this fragment, so homeState, pollingJob and
     * pendingRefresh outlive configuration changes, and the receiver, the lifecycle callbacks and
     * the composables all work on the same instance.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Non-null only between onAttach and onDetach, and only when the host context implements
     * MetricsProvider; while it is null, Content loads no walkthrough targets.
     */
    var navigationListener: MetricsProvider? = null

    /**
     * One instance serves both the LiveData observation in onViewCreated and HomeContent, so
     * directions from either path go to the same handler.
     */
    private val navigationObserver = toFragmentObserver()

    /**
     * Each action selects the set of section keys to reload. The when has no else branch, so an
     * action without a branch here is ignored even if the filter lets it through.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "updateGetStarted" -> {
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

                "updatePendingActionsIntentAction" -> viewModel.getHomeMultipleUpdate(listOf("pending_actions"))

                "updatePendingActionsAndWeeklyAndMonthlyCalendarRemindersAction" -> {
                    // The month calendar is not one of the listed keys; it is updated through
                    // homeState after the partial request for the other two sections is issued.
                    val homeState = viewModel.homeState
                    homeState.setUpdateGoalProgress(true)
                    viewModel.getHomeMultipleUpdate(
                        listOf(
                            "pending_actions",
                            "weekly_calendar"
                        )
                    )
                    homeState.updateMonthCalendar()
                }

                "updatePriroVelIntentAction" -> viewModel.getHomeMultipleUpdate(listOf("personal_goals"))

                "sessionCompletedIntentAction" -> {
                    // Unlike the partial branches, this one sets refreshing and reloads the whole
                    // home through getHome, after updating the month calendar.
                    val homeState = viewModel.homeState
                    homeState.setRefreshing(true)
                    homeState.updateMonthCalendar()
                    viewModel.getHome()
                }

                "updateGetStartedAppointment" -> {
                    val homeState = viewModel.homeState
                    homeState.setUpdateGoalProgress(true)
                    viewModel.getHomeMultipleUpdate(listOf("get_started"))
                    // This reloads the same section as updateGetStarted, and also shows a toast.
                    homeState.showToast(2131969713, false)
                }

                "updateHomeIntentAction" -> {
                    // This matches sessionCompletedIntentAction, plus updateOnlyHeader, which is
                    // called before the full getHome.
                    val homeState = viewModel.homeState
                    homeState.setRefreshing(true)
                    homeState.updateMonthCalendar()
                    viewModel.updateOnlyHeader()
                    viewModel.getHome()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing when the host does not implement
        // MetricsProvider.
        navigationListener = context as? MetricsProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An action added as a branch in updateReceiver also has to be added here, or the receiver
        // never gets it.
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

        // This registration pairs with unregisterReceiver in onDestroy. Unregistering a receiver
        // that was never registered throws IllegalArgumentException, so the two calls must stay in
        // these matching callbacks.
        requireContext().registerReceiverCompat(
            updateReceiver,
            filter,
            false
        )

        val homeState = viewModel.homeState
        homeState.setRefreshing(true)
        val preferences = viewModel.preferences
        // The stored value is compared with DPT_GO's value; any other stored value gives false.
        val isDptGo = preferences.clearCysaRex() == MemberUnitType.DPT_GO.value
        // copy rebuilds the whole state object with only isDptGoUnit changed, and assigning value
        // publishes it.
        homeState.uiState.value = homeState.uiState.value.copy(isDptGoUnit = isDptGo)
        // loadMemberData and observeWalkthrough run on viewModelScope, so they are not tied to the
        // view and end only when the view model is cleared. getHome is called directly between the
        // two launches.
        viewModel.viewModelScope.launch { viewModel.loadMemberData() }
        viewModel.getHome()
        viewModel.viewModelScope.launch { viewModel.observeWalkthrough() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner stops delivery when the view is destroyed, so no direction is
        // handled while the fragment has no view.
        viewModel.navigation.observe(viewLifecycleOwner) { direction ->
            navigationObserver.onChanged(direction)
        }
        // Each connectivity change goes to the host activity (the dashboard shows its offline banner).
        val activity = requireActivity() as BaseActivity
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view drops below STARTED and starts again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activity.networkMonitor.connected.collect { connected -> activity.onConnectivityChanged(connected) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext still works here because the fragment stays attached until onDetach.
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
        val pollingJob = viewModel.pollingJob
        // Cancelling the job, clearing the field and resetting the polling flag happen together,
        // and only when a job exists, so a later resume sees no job and polling marked off.
        if (pollingJob != null) {
            pollingJob.cancel()
            viewModel.pollingJob = null
            homeState.setPolling(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is logged on every resume, including returns from other screens, not once per
        // creation.
        viewModel.analyticsTracker.logEvent("MA_open_home_screen", "Home")
        val homeState = viewModel.homeState
        val preferences = viewModel.preferences
        // The name is read again from preferences on every resume, so a change saved elsewhere
        // appears when the user returns.
        homeState.uiState.value = homeState.uiState.value.copy(userName = preferences.memberFirstName)
        // Steps load only when the feature is enabled and no walkthrough is on screen, so a
        // visible walkthrough is not reloaded in the middle of a step.
        if (viewModel.walkthroughAvailability.isEnabled() && !homeState.isWalkthroughVisible()) {
            viewModel.viewModelScope.launch { viewModel.loadWalkthroughSteps() }
        }
        // pendingRefresh is used once. For example, when it is true the resume calls
        // refreshHome(false) and sets it to false, and the next resume takes the five-section
        // partial update instead.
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
    }

    @Composable
    override fun Content() {
        // The unit type is read from preferences on each composition of Content and drives both
        // the theme and HomeContent's currentUnit.
        val memberUnitType = viewModel.preferences.toMemberUnitType()
        MemberTheme(memberUnitType = memberUnitType, content = {
            val walkthroughState = remember { WalkthroughViewModel() }
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once each time Content enters composition. With no
                // listener, targets stay empty and refreshCount does not change.
                navigationListener?.let { listener ->
                    val targets = listener.getMetrics()
                    // refreshCount rises by one on each run with a listener; for example, it goes
                    // from 0 to 1 on the first load.
                    walkthroughState.refreshCount.intValue += 1
                    walkthroughState.targets.putAll(targets)
                }
            }
            // The walkthrough reports each step opened, each step viewed and its end; while it runs the
            // home state knows it is active.
            SideEffect {
                // SideEffect runs after every successful recomposition, so the callbacks are
                // reassigned each time and capture the current viewModel.
                walkthroughState.walkthroughEvents = WalkthroughEvents(
                    onStepOpened = { step ->
                        viewModel.homeState.setWalkthroughActive(true)
                        val params = hashMapOf<String, Any?>(
                            "step_name" to step.step,
                            "step_index" to step.stepIndex,
                            "total_steps" to step.stepsCount,
                            "available_steps" to step.allStepsFormatted
                        )
                        viewModel.analyticsTracker.logEvent(
                            "MA_walkthrough_step_opened",
                            "Walkthrough",
                            params,
                            "MA_walkthrough_step_opened",
                            AnalyticsTracker.trackProviders
                        )
                    },
                    onStepViewed = { step ->
                        viewModel.ioScope.launch { viewModel.saveWalkthroughStepShown(step) }
                    },
                    onFinished = { step ->
                        viewModel.homeState.setWalkthroughActive(false)
                        viewModel.ioScope.launch { viewModel.saveWalkthroughStepClosed(step) }
                        val reason = if (step.wasDismissedByUser) "dismissed" else "completed"
                        val params = hashMapOf<String, Any?>(
                            "reason" to reason,
                            "step_name" to step.step,
                            "step_index" to step.stepIndex,
                            "total_steps" to step.stepsCount,
                            "available_steps" to step.allStepsFormatted
                        )
                        viewModel.analyticsTracker.logEvent(
                            "MA_walkthrough_closed",
                            "Walkthrough",
                            params,
                            "MA_walkthrough_closed",
                            AnalyticsTracker.trackProviders
                        )
                        viewModel.viewModelScope.launch { viewModel.onWalkthroughFinished() }
                    }
                )
            }
            HomeContent(
                navigationObserver = navigationObserver,
                viewModel = viewModel,
                walkthroughState = walkthroughState,
                lazyListState = rememberLazyListState(),
                currentUnit = memberUnitType
            )
            ModalContent(homeDataUiState = viewModel.stateHolder.uiState.value, viewModel = viewModel)
        })
    }

    override fun onTabChanged(tabDirection: NavigateToTabDirection) {
        // The home view model's tab is set first. The dashboard's bottom bar is updated only when
        // the id matches an entry in HomeNavItems.sections and the host is a DashboardActivity; in
        // any other case only the home selection changes.
        viewModel.selectTab(tabDirection.tabId)
        // Another tab (the chat button, a pending action) opens on the dashboard's bottom bar, as a tap on its item would.
        HomeNavItems.sections.firstOrNull { it.sectionName == tabDirection.tabId }?.let { tab ->
            (activity as? DashboardActivity)?.viewModel?.selectTab(tab.sectionName, tab.id)
        }
    }

    /**
     * Result codes not listed here are ignored, since the when has no else branch.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        val data = activityResult.data
        when (activityResult.resultCode) {
            1000 -> viewModel.homeState.showToast(2131969714, false)

            1001 -> {
                // Without extras the method returns at once. A missing session_id becomes an empty
                // string, and when is_upcoming_session is false nothing happens.
                val extras = data?.extras ?: return
                val isUpcomingSession = extras.getBoolean("is_upcoming_session")
                val sessionId = extras.getString("session_id") ?: ""
                val shouldUpdateHome = extras.getBoolean("should_update_home")
                if (isUpcomingSession) {
                    if (shouldUpdateHome) {
                        // When requested, the refresh is started before navigating to the session
                        // destination.
                        viewModel.refreshHome(false)
                    }
                    viewModel.navigate(
                        Direction.Destination(2131960160, null, argumentsOf("session_id", sessionId), null)
                    )
                }
            }

            1002 -> {
                // The value is null when there is no data or no extras, and the == true check
                // treats null as not submitted.
                val feedbackSubmitted = data?.extras?.getBoolean("feedback_submitted")
                if (feedbackSubmitted == true) {
                    viewModel.homeState.showToast(2131968090, false)
                }
            }

            1003 -> viewModel.homeState.showToast(2131967826, false)

            1005 -> viewModel.getHomeMultipleUpdate(listOf("pending_actions"))

            1007 -> {
                viewModel.getHomeMultipleUpdate(listOf("onboarding_call", "pt_info"))
                viewModel.homeState.showToast(2131969713, false)
            }

            1015 -> viewModel.refreshHome(false)

            // This clears the goal-progress flag, while the receiver and onPause set it to true.
            1016 -> viewModel.homeState.setUpdateGoalProgress(false)

            1021 -> {
                // A missing origin is passed on as an empty string to npsDestination.
                val origin = data?.extras?.getString("origin") ?: ""
                viewModel.navigate(HomeViewModel.npsDestination(origin))
            }

            1022 -> {
                val extras = data?.extras ?: return
                val email = extras.getString("referralProgramEmail")
                val text = extras.getString("referralProgramText")
                val subject = extras.getString("referralProgramSubject")
                // Only the text is given an empty-string default; subject and email are passed on
                // as they are, possibly null.
                viewModel.navigate(Direction.ShareEmail(subject, text ?: "", email))
            }

            1025 -> {
                // The weekly-report origin is passed as a one-element argument list, with
                // horizontal animation.
                val origin = TestimonialOrigin.WEEKLY_REPORT.value
                viewModel.navigate(
                    Direction.Destination(2131960267, listOf(origin), null, NavAnimation.Horizontal)
                )
            }

            1026 -> viewModel.homeState.showToast(2131969280, false)
        }
    }
}
