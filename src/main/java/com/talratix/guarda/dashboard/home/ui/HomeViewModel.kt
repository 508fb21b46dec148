/*
 * Drives the home screen by reading and writing a shared HomeData holder, and turns taps into
 * analytics events, navigation directions and coroutine jobs. Loading goes through
 * getHomeSections: it fetches every section from programRepository, stores them in homeData,
 * chooses an error type and, on the normal path, launches the follow-up jobs on viewModelScope.
 * updateSectionsIfNeeded refreshes only the named sections, and only while the
 * shouldUpdateSections flag is set. Dialog visibility is kept in homeData. Server-side dismissals
 * of pending actions run on the injected fireAndForgetScope rather than viewModelScope.
 */
package com.talratix.guarda.dashboard.home.ui

import academy.AcademyRepository
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import apprate.AppRateManager
import badgeevents.BadgesEvents
import chat.UnreadMessageCounter
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.common.ui.navigation.NavigationEvent
import com.talratix.guarda.common.ui.navigation.Transition
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import com.talratix.guarda.pushnotifications.payload.NotificationPayloadContent
import com.talratix.guarda.pushnotifications.payload.NotificationPayloadHolder
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import com.talratix.guarda.storage.sharedpreferences.MemberUnitType
import date.DateProvider
import dates.currentTimeZoneId
import dates.dateDifference
import dates.formatDate
import dates.hasDaysPassedSince
import deeplink.DeeplinkNavigationPayloadBuilder
import deeplinkpayload.DeeplinkPayloadBuilder
import deeplinkprovider.DeeplinkProvider
import devicetoken.UpdateDeviceTokenUseCase
import featureflags.FeatureToggles
import featureflags.RemoteFeatureFlag
import features.FeatureEvents
import features.FeatureRepository
import feedback.FeedbackEvents
import homedata.HomeData
import homeevents.HomeEvents
import homejobs.DismissPendingActionJob
import homejobs.HomeLoadedFollowUpJob
import homejobs.HomeLoadedJob
import homejobs.PreferenceGatedHomeJob
import homejobs.RefreshOnboardingCallLinkJob
import homejobs.UpdateDeviceTokenJob
import homemodels.GetMemberPersonalGoal
import homemodels.GetPendingAction
import homemodels.PendingActions
import homemodels.PriroVel
import hometheme.BloomHomeTheme
import hometheme.DefaultHomeTheme
import hometheme.DispatcherHolder
import hometheme.HomeTheme
import hometheme.MindHomeTheme
import java.util.Date
import java.util.concurrent.TimeUnit
import kitstatus.KitStatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import links.isValidUrl
import membersettings.MemberSettings
import memberstatus.isDeeplinkHandled
import memberstatus.isNoProgramMember
import memberstatus.isRestrictedMember
import notificationpermissions.NotificationPermissions
import pendingactionevents.PendingActionsEvents
import pendingactiontypes.PendingActionType
import personalgoalevents.PriroVelEvents
import prirovel.GetPriroVelRepository
import app.preferences2.MemberPreferences as AppSharedPreferences
import programs.ProgramRepository
import pushevents.PushNotificationsEvents
import remotetoggle.RemoteFeatureToggle
import app.result.NetworkUnavailableResult as NetworkError
import app.result.Result2 as Result
import sessiondetails.SessionDetailsEvents
import stepsync.StepSyncFlow
import bririro.BririRoEvents
import tokens.DeviceToken
import tracking.TrackingEvents
import uistate.UiState
import uuid.UuidGenerator
import base.BaseViewModel

/**
 * Most dependencies are public vals, so code outside the class can reach them. dispatcherHolder is
 * a plain constructor parameter and is read only in init to choose the theme.
 */
class HomeViewModel(
	val appSharedPreferences: AppSharedPreferences,
	val appRateManager: AppRateManager,
	val memberSettings: MemberSettings,
	val stepSyncFlow: StepSyncFlow,
	val remoteFeatureToggle: RemoteFeatureToggle,
	val unreadMessage: UnreadMessageCounter,
	val uuidGenerator: UuidGenerator,
	val sessionRepository: TrackingEvents,
	val dateProvider: DateProvider,
	val programRepository: ProgramRepository,
	val goalRepository: DeeplinkProvider,
	val priroVelRepository: GetPriroVelRepository,
	val featureRepository: FeatureRepository,
	val featureToggles: FeatureToggles,
	val remoteToggles: RemoteFeatureFlag,
	val homeEvents: HomeEvents,
	val pendingActionsEvents: PendingActionsEvents,
	val priroVelEvents: PriroVelEvents,
	val pushNotificationsEvents: PushNotificationsEvents,
	val sessionDetailsEvents: SessionDetailsEvents,
	val badgesEvents: BadgesEvents,
	val feedbackEvents: FeedbackEvents,
	val bririRoEvents: BririRoEvents,
	val homeData: HomeData,
	val deeplinkPayloadBuilder: DeeplinkPayloadBuilder,
	val kitStatusRepository: KitStatusRepository,
	val academyRepository: AcademyRepository,
	val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder,
	val deeplinkProvider: DeeplinkProvider,
	val notificationPayloadHolder: NotificationPayloadHolder,
	val notificationPermissions: NotificationPermissions,
	val priroVelEventsTwo: FeatureEvents,
	val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
	val fireAndForgetScope: CoroutineScope,
	dispatcherHolder: DispatcherHolder
): BaseViewModel<UiState>() {

  // Holds the coroutine started by refreshOnboardingCallLinkAndJoinCall. Each call replaces the
  // reference without cancelling the earlier job.
  var callLinkJob: Job? = null

  init {
    // The home theme follows the member's unit type
    val memberUnitType = dispatcherHolder.appSharedPreferences.getMemberUnitType()
    // Any unit type other than BLOOM or MIND, including an unknown value, falls back to
    // DefaultHomeTheme.
    val theme: HomeTheme = when (memberUnitType) {
      MemberUnitType.BLOOM.value -> BloomHomeTheme()
      MemberUnitType.MIND.value -> MindHomeTheme()
      else -> DefaultHomeTheme()
    }
    // Copies the current state with only theme replaced, so fields already held in homeData are
    // kept.
    homeData.state.value = homeData.state.value.copy(theme = theme)
  }

  // These dialog properties are taken from homeData at construction, so the view observes the same
  // holders that homeData itself updates.
  val completePersonalGoalDialog = homeData.completePersonalGoalDialog
  val personalGoalCompletedDialog = homeData.personalGoalCompletedDialog
  val remindersErrorDialog = homeData.remindersErrorDialog
  val announcementDialog = homeData.announcementDialog
  val genericErrorBottomSheet = homeData.genericErrorBottomSheet
  val callLinkNotReadyDialog = homeData.callLinkNotReadyDialog
  val onboardingCallMissedDialog = homeData.onboardingCallMissedDialog
  val onboardingCallRescheduledDialog = homeData.onboardingCallRescheduledDialog
  val deviceTokenDialog = homeData.deviceTokenDialog
  val appRateDialog = homeData.appRateDialog
  val kitStatusDialog = homeData.kitStatusDialog
  val programGoalDialog = homeData.programGoalDialog
  val weeklyGoalDialog = homeData.weeklyGoalDialog
  val bririRoDialog = homeData.bririRoDialog
  val cbtDialog = homeData.cbtDialog
  val logoutDialog = homeData.logoutDialog
  val homeState = homeData.state
  // Read once at construction. getHomeSections uses this cached value, not a fresh read of the
  // preference.
  val hasNoProgram: Boolean = appSharedPreferences.isNoProgramMember()

  // Fixed navigation targets built from string resource ids. A Deeplink carries a scheme and a
  // host, while a Destination carries only a host.
  val myBadgesDirection = Direction.Deeplink(
    scheme = R.string.deeplink_scheme,
    host = R.string.deeplink_host_my_badges,
    transition = Transition.Push,
  )
  val sessionTypeSelectionDirection = Direction.Deeplink(
    scheme = R.string.deeplink_scheme,
    host = R.string.deeplink_host_session_type_selection,
    transition = Transition.Push,
  )
  // Of the fixed directions, this is the only one that sets singleTop explicitly, to false.
  val quaviTixDirection = Direction.Deeplink(
    scheme = R.string.deeplink_scheme,
    host = R.string.deeplink_host_new_program_wizard,
    singleTop = false,
    transition = Transition.Push,
  )
  val schedulePickupDirection = Direction.Destination(
    host = R.string.deeplink_host_schedule_pickup,
    transition = Transition.Push,
  )
  // Opens CBT as a modal, while the other deeplinks here push.
  val cbtDirection = Direction.Deeplink(
    scheme = R.string.deeplink_scheme,
    host = R.string.deeplink_host_cbt,
    transition = Transition.Modal,
  )

  // Sends the pending action id and type as named pairs. getHomeSections calls this with 0 and an
  // empty string when the target is reached through a deeplink rather than a pending action.
  fun priroVelDirection(pendingActionId: Int, pendingActionType: String): Direction.Destination =
    Direction.Destination(
      host = R.string.deeplink_host_personal_goals,
      arguments = listOf(
        "pending_action_id" to pendingActionId,
        "pending_action_type" to pendingActionType,
      ),
      transition = Transition.Modal,
    )

  // All three named arguments are always sent, with null for those the caller omits. For example,
  // sessionsDirection(sessionNumber = 3) sends sessionId and isUpcomingSession as null.
  fun sessionsDirection(
    sessionNumber: Int? = null,
    sessionId: String? = null,
    isUpcomingSession: Boolean? = null,
  ): Direction.Deeplink = Direction.Deeplink(
    scheme = R.string.deeplink_scheme,
    host = R.string.deeplink_host_sessions,
    namedArguments = listOf(
      "sessionNumber" to sessionNumber,
      "sessionId" to sessionId,
      "isUpcomingSession" to isUpcomingSession,
    ),
    transition = Transition.Push,
  )

  // onJoinOnboardingCall passes this to openUrl as its invalid-link fallback, so an unusable call
  // link starts a refresh job instead of navigating.
  private fun refreshOnboardingCallLinkAndJoinCall() {
	  // The loading flag is raised before the job launches, so progress shows at once.
	  homeData.setOnboardingCallLinkLoading(true)
	  callLinkJob = viewModelScope.launch(block = RefreshOnboardingCallLinkJob(this))
  }

  // Used as the invalid-URL fallback for the reschedule link.
  private fun showGenericErrorBottomSheet() {
	  genericErrorBottomSheet.setVisible(true)
  }

  // Returns an empty anonymous UiState; the screen's real state lives in homeData.state.
  override fun initialState(): UiState = object : UiState() {}

	// When refreshing is true, the refresh indicator stays on for 500 ms before it is cleared;
	// when false, it is cleared at once. Either way the sections are requested again, and the
	// loading, error and section-update flags are reset after the request has been started.
	fun onRefresh(refreshing: Boolean) {
    viewModelScope.launch {
	    if (refreshing) {
		    homeData.setRefreshing(true)
        delay(500L)
      }
	    homeData.setRefreshing(false)
	    getHomeSections()
      homeData.setLoading(true)
	    homeData.setErrorType(ErrorType.NONE)
      homeData.setShouldUpdateSections(false)
    }
  }

  // Drops the notifications pending action once notifications are enabled
  fun showNextPendingAction() {
    // Returns without change when there is no pending-action list, no notifications-permission
    // item in it, or notifications are still disabled.
    val pendingActions = homeData.state.value.pendingActions?.items ?: return

    val notificationsAction = pendingActions.firstOrNull { it.type is PendingActionType.NotificationsPermission } ?: return
    if (!notificationPermissions.areNotificationsEnabled()) return

    val pendingActionId = notificationsAction.id
    // Removes every item with that id, and the count becomes the size of the filtered list. For
    // example, three items including the notifications one leave a count of 2.
    val updatedPendingActions = pendingActions.filter { it.id != pendingActionId }

   	val updated = if (homeData.state.value.pendingActions != null) PendingActions(updatedPendingActions.size, updatedPendingActions) else null
   	homeData.setPendingActions(updated)

    // The dismissal goes through the injected fireAndForgetScope rather than viewModelScope.
    fireAndForgetScope.launch(block = DismissPendingActionJob(this, pendingActionId))

    // An empty stored push token skips the device token update.
    val deviceToken = appSharedPreferences.pushToken
    if (deviceToken.isNotEmpty()) {
        viewModelScope.launch(block = UpdateDeviceTokenJob(this, deviceToken))
    }
  }

  fun onWeeklyGoalClicked() {
    homeEvents.analytics.track("MA_open_weekly_goal", "Weekly Goal")
    val weeklyGoal = homeData.state.value.weeklyGoal
    // Passes the weekly goal currently in state as a named argument to the weekly goal screen.
    val deeplink = Direction.Deeplink(
      scheme = R.string.deeplink_scheme,
      host = R.string.deeplink_host_weekly_goal,
      namedArguments = listOf("weeklyGoal" to weeklyGoal),
      transition = Transition.Push,
    )
    navigateTo(deeplink)
  }

  fun onProgramGoalClicked() {
    homeEvents.analytics.track("MA_open_program_goal", "Program Goal")
    val deeplink = Direction.Deeplink(
      scheme = R.string.deeplink_scheme,
      host = R.string.deeplink_host_program_goal,
      namedArguments = listOf(
        "programGoal" to homeData.state.value.programGoal,
        "memberFirstName" to homeData.state.value.memberFirstName,
      ),
      transition = Transition.Push,
    )
    navigateTo(deeplink)
  }

  fun onKitStatusClicked() {
    homeEvents.analytics.track("MA_kit_status_tracking_link", "Kit status")
	  val kitStatus = homeData.state.value.kitStatus
	  // A null kitStatus or trackingLink turns into the string "null" through toString before it
	  // reaches isValidUrl. The empty callback means an invalid link does nothing.
	  openUrl(kitStatus?.trackingLink.toString()) {
	  }
  }

	fun openReminders(remindersNavOrigin: RemindersNavOrigin) {
	  val programId = homeData.state.value.programId
	  // Delegates to sessionRepository and hands it navigateTo plus a callback that shows
	  // remindersErrorDialog.
	  sessionRepository.openReminders(
		  programId,
		  ::navigateTo,
		  { remindersErrorDialog.setVisible(true) },
		  remindersNavOrigin,
	  )
  }

  fun onStartSessionClicked(source: String, isUpcomingSession: Boolean) {
    // A fresh session group id and the home_screen origin are stored before the start is tracked
    // and before navigation.
    val sessionGroupId = uuidGenerator.generate()
    appSharedPreferences.setSessionGroupId(sessionGroupId)
    appSharedPreferences.sessionStartOrigin = "home_screen"
    homeEvents.trackSessionStart(source, sessionGroupId, isUpcomingSession)
    // The next-session screen receives isUpcomingSession and true as positional arguments.
    navigateTo(
      Direction.Deeplink(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_next_session_load,
        arguments = listOf(isUpcomingSession, true),
        transition = Transition.Push,
      )
    )
  }

  fun openCbtFullscreen(
    sessionId: String?,
    cbtSessionId: String?,
    isUpcomingSession: Boolean,
  ) {
    // A null sessionId is stored as an empty string.
    appSharedPreferences.setCbtSessionId(sessionId.orEmpty())

    val cbtProgress = homeData.state.value.cbtProgress
    // This is a first CBT session only when progress is known and not yet started; null progress
    // gives false.
    val isFirstCbtSession = cbtProgress != null && !cbtProgress.hasStarted
    val deepLink = Direction.Destination(
      host = R.string.deeplink_host_cbt_fullscreen,
      arguments = listOf(
        "session_id" to cbtSessionId,
        "is_first_cbt_session" to isFirstCbtSession,
        "is_upcoming_session" to isUpcomingSession,
      ),
    )
    navigateTo(deepLink)
  }

  fun onBririRoSessionClicked() {
    val bririRoSession = homeData.state.value.bririRoSession
    // sessionId stays null when no session is in state and is passed through unchanged.
    val sessionId = bririRoSession?.id
    // The member id and this fourteen-digit day-month-year-hour-minute-second stamp are joined
    // with an underscore to form the session group. For example, member id 42 gives 42_ followed
    // by the stamp.
    val date = formatDate(System.currentTimeMillis(), "ddMMyyyyHHmmss")

    val payload = Direction.Destination(
      host = R.string.deeplink_host_sword_go_session,
      arguments = listOf(
        "hasProvidedReasonBririRo" to true,
        "sessionId" to sessionId,
        "sessionGroup" to "${appSharedPreferences.memberId}_$date",
      ),
      transition = Transition.Push,
    )

    navigateTo(payload)
  }

  fun onPersonalGoalClicked(personalGoal: GetMemberPersonalGoal) {
	  // Reopening an achieved goal, or completing one while confirmation is off, takes effect at
	  // once. Completing a goal while confirmation is on shows the dialog first.
	  if (!personalGoal.isAchieved && homeData.state.value.confirmGoalCompletion) {
		  completePersonalGoalDialog.setVisible(true)
    } else {
		  changePersonalGoalAchievement(personalGoal)
    }
  }

  fun changePersonalGoalAchievement(
    personalGoal: GetMemberPersonalGoal
  ) {
    // The new achievement state is the opposite of the current one.
    val achieved = !personalGoal.isAchieved
	  // Read before the coroutine starts, so the dialog choice after success uses the setting in
	  // force at click time.
	  val confirmGoalCompletion = homeData.state.value.confirmGoalCompletion
	  priroVelEvents.trackAchievementChanged(listOf(personalGoal.id), achieved)
	  homeData.setPriroVelLoading(true)
	  val updatedGoal = personalGoal.copy(isAchieved = achieved)

    viewModelScope.launch {
	    // Sends only the single updated goal.
	    val result = priroVelRepository.updatePriroVel(listOf(updatedGoal))
	    if (result is Result.Success) {
        if (achieved && confirmGoalCompletion) {
		      personalGoalCompletedDialog.setVisible(true)
        } else {
	        val message = if (achieved) R.string.personal_goals_toast_goal_achieved
	        else R.string.personal_goals_toast_goal_reopened
	        homeData.showToast(message, false)
        }

	      // Replaces the matching goal in the cached list. With no cached goals the list is empty
	      // and the state becomes null below.
	      val goals = homeData.state.value.priroVel?.goals?.map {
		      if (it.id == personalGoal.id) it.copy(isAchieved = achieved) else it
	      } ?: emptyList()
	      val priroVel = if (homeData.state.value.priroVel != null) {
		      // The second flag is true when exactly one goal is still open, and the third when
		      // all goals are achieved. For example, goals done, open, done give true and false.
		      PriroVel(
			      goals,
			      goals.count { !it.isAchieved } == 1,
			      goals.all { it.isAchieved },
		      )
	      } else {
		      null
	      }
	      homeData.setPriroVel(priroVel)
	    }
	    // A result that is neither Success nor ErrorResult changes nothing here but still clears
	    // loading below.
	    if (result is Result.ErrorResult) {
		    homeData.showToast(R.string.toast_error_message_something_went_wrong, true)
	    }

	    // Loading is cleared whatever the result was.
	    homeData.setPriroVelLoading(false)
    }
  }

	fun onJoinOnboardingCall() {
	  // A blocked interaction, a missing call or a missing date ends the method with no analytics
	  // event.
	  if (homeData.state.value.isInteractionBlocked) return

	  val onboardingCall = homeData.state.value.onboardingCall ?: return
	  val callDate = onboardingCall.date ?: return
		// This difference between the call date and now, in minutes, is compared against 30 and 0
		// below.
		val minutesUntilOnboarding = dateDifference(callDate, Date(), TimeUnit.MINUTES)
	  // The call link serves as the join URL; a null link reaches openUrl as an empty string.
	  val onboardingCallId = homeData.state.value.onboardingCall?.callLink

    val joinTime =
      when {
        // More than 30 minutes ahead and no call link yet
	      minutesUntilOnboarding > 30L && onboardingCallId.isNullOrEmpty() -> {
		      callLinkNotReadyDialog.setVisible(true)
          "before_call_link"
        }
        // Otherwise join, refreshing the link when it is not valid
		    else -> {
			    openUrl(onboardingCallId.orEmpty(), ::refreshOnboardingCallLinkAndJoinCall)
          // For example, 10 minutes ahead gives with_call_link, and 45 minutes ahead with a link
          // also joins and gives with_call_link. Zero or fewer minutes gives after_time.
          if (minutesUntilOnboarding > 0L) "with_call_link" else "after_time"
        }
      }

    homeEvents.analytics.track("MA_join_onboarding_call", "Home", hashMapOf("join_time" to joinTime))
  }

	fun onRescheduleOnboardingCall() {
	  if (homeData.state.value.isInteractionBlocked) return

	  val onboardingCallLink = homeData.state.value.onboardingCall?.rescheduleLink
	  // A missing or invalid reschedule link shows the generic error bottom sheet.
	  openUrl(onboardingCallLink.orEmpty(), ::showGenericErrorBottomSheet)

    val rescheduleTime =
	    if (homeData.state.value.onboardingCall?.isMissed == true) "with_call_missed" else "call_not_missed"
    homeEvents.analytics.track("MA_reschedule_onboarding_call", "Home", hashMapOf("reschedule_time" to rescheduleTime))
  }

  fun onDismissPendingAction(pendingActionId: Int, pendingActionType: PendingActionType) {
    // Removes the action locally first, so the list updates without waiting for the server.
    val updatedPendingActions =
	    homeData.state.value.pendingActions?.items?.filter { it.id != pendingActionId } ?: emptyList()
    val updated = if (homeData.state.value.pendingActions != null) PendingActions(updatedPendingActions.size, updatedPendingActions) else null
	  homeData.setPendingActions(updated)

    val properties = hashMapOf("pending_action_type" to pendingActionType.value)
    pendingActionsEvents.analytics.track("MA_pending_action_dismiss", "Pending Actions", properties)

    // The server dismissal runs on fireAndForgetScope and its result is not read.
    fireAndForgetScope.launch {
      featureRepository.dismissPendingAction(pendingActionId)
    }
  }

  fun onPendingActionClicked(pendingAction: GetPendingAction, context: Context) {
	  if (homeData.state.value.isInteractionBlocked) return
    val type = pendingAction.type
    val pendingActionType = type.value
    // The event name is built from the type value. For example, a value of chat gives
    // MA_open_chat.
    pendingActionsEvents.analytics.track(
      String.format("MA_open_%s", pendingActionType),
      "Pending Actions",
    )
    val pendingActionId = pendingAction.id

    when (type) {
      is PendingActionType.Academy -> {
        val content = pendingAction.content
        // When both an episode and a series are present, no payload is stored and only the tab
        // changes.
        val hasEpisodeAndSeries = content?.episode != null && content.series != null
        val isEpisode = content?.episode != null
        // An episode takes precedence over a series, and missing ids become empty strings.
        val (contentId, sectionId) = if (isEpisode) {
          (content?.episode?.contentId ?: "") to (content?.episode?.sectionId ?: "")
        } else {
          (content?.series?.contentId ?: "") to (content?.series?.sectionId ?: "")
        }
        // A blank content id also skips storing the payload.
        if (!hasEpisodeAndSeries && contentId.isNotBlank()) {
          val bundle = Bundle()
          bundle.putString("tab", "academy")
          // ty is e for an episode and s for a series; the pending action id travels with the
          // payload.
          bundle.putSerializable(
            "attributes",
            hashMapOf(
              "ty" to (if (isEpisode) "e" else "s"),
              "s" to sectionId,
              "e" to contentId,
              "pendingActionId" to pendingActionId,
            ),
          )
          // If the builder returns null, the method returns before switching tabs.
          val payload = deeplinkNavigationPayloadBuilder.build(bundle) ?: return
          appSharedPreferences.setPendingDeeplinkPayload(payload)
        }
        selectedTab.value = "academy"
      }
      is PendingActionType.Chat -> selectedTab.value = "chat"
      is PendingActionType.NotificationsPermission -> {
        val intent = Intent()
        // On API 26 and later the package name goes in the platform's APP_PACKAGE extra. Older
        // versions use the same action with app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= 26) {
          intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
          intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
          intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
          intent.putExtra("app_package", context.packageName)
          intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // NEW_TASK lets startActivity work when the given context is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
      }
      is PendingActionType.CysaRex -> navigateTo(
        Direction.Destination(
          host = R.string.deeplink_host_on_call_feedback,
          arguments = listOf("came_from_pending_action" to true),
          transition = Transition.Modal,
        )
      )
      is PendingActionType.PriroVel -> navigateTo(priroVelDirection(pendingActionId, type.value))
      is PendingActionType.Reminders -> openReminders(RemindersNavOrigin.HOME)
      is PendingActionType.ExternalLink -> openUrl(pendingAction.url) {}
      else -> Unit
    }
  }

	// The flag is cleared before the request, so a second call does nothing until something sets
	// the flag again.
	fun updateSectionsIfNeeded(sections: List<String>) {
		if (homeData.state.value.shouldUpdateSections) {
			homeData.setShouldUpdateSections(false)

			homeData.setUpdatingSections(true)
			viewModelScope.launch {
				homeData.updateSections(
					sections,
					{ result, tokenExpired ->
						if (result is Result.Success) {
							// Only requested names matching one of the three keys are applied; any
							// other section name is ignored.
							sections.forEach {
								when (it) {
									"onboarding_call" -> homeData.updateOnboardingCall(result.data.onboardingCall)
									"pending_actions" -> homeData.updatePendingActions(result.data.pendingActions)
									"personal_goals" -> homeData.updatePriroVel(result.data.priroVel)
								}
							}
						}

						// Runs after success and failure alike, then rechecks the notifications
						// pending action against the refreshed list.
						homeData.setUpdatingSections(false)
						showNextPendingAction()
					},
					{ navigateTo(NavigationEvent.tokenExpired) },
				)
			}
		}
	}

  fun getHomeSections(){
	  homeData.setShouldUpdateSections(false)

    viewModelScope.launch {
	    // Asks for all sections, using the device's current time zone.
	    val result = programRepository.getHomeSections(currentTimeZoneId(), listOf("all"))
	    if (result is Result.Success) {
		    val sections = result.data
		    homeData.setHomeSections(sections)
		    val preferences = appSharedPreferences

		    // A no-program member counts as unassigned only when program progress, next session,
		    // program sessions and kit status all lack successful data. A section that failed
		    // counts as missing.
		    val noProgramAssigned = hasNoProgram &&
			    (sections.programProgress as? Result.Success<*>)?.data == null &&
			    (sections.nextSession as? Result.Success<*>)?.data == null &&
			    (sections.programSessions as? Result.Success<*>)?.data == null &&
			    (sections.kitStatus as? Result.Success<*>)?.data == null

		    if (noProgramAssigned) {
			    homeData.setLoading(false)
			    homeData.setErrorType(ErrorType.NO_PROGRAM_ASSIGNED)
		    } else if (!hasNoProgram && sections.sections.isEmpty()) {
			    homeData.setLoading(false)
			    homeData.setErrorType(ErrorType.API_ERROR)
		    } else {
			    homeData.setErrorType(ErrorType.NONE)
			    // The loaded jobs start only on the normal path, and PreferenceGatedHomeJob also
			    // needs homeJobEnabled.
			    viewModelScope.launch(block = HomeLoadedJob(this@HomeViewModel))
			    if (preferences.homeJobEnabled) {
				    viewModelScope.launch(block = PreferenceGatedHomeJob(this@HomeViewModel))
			    }
			    viewModelScope.launch(block = HomeLoadedFollowUpJob(this@HomeViewModel))
			    if (!preferences.isAppRateDone()) {
				    // App rating is offered only to members with a program, after enough sessions and time
				    val appRatePreferences = appRateManager.preferences
				    // A blank last-prompt date counts as prompted long ago.
				    val promptedLongAgo = if (appRatePreferences.appRateLastPromptDate.isBlank()) true
				    else hasDaysPassedSince(7, appRatePreferences.appRateLastPromptDate)
				    val firstLaunchLongAgo = hasDaysPassedSince(14, appRatePreferences.appRateFirstLaunchDate)
				    val hasEnoughSessions = appRatePreferences.completedSessionsCount >= 5
				    val showAppRate = !appRatePreferences.isNoProgramMember() &&
					    !appRatePreferences.isRestrictedMember() &&
					    appRatePreferences.getMemberUnitType() != MemberUnitType.NO_PROGRAM.value &&
					    promptedLongAgo && firstLaunchLongAgo && hasEnoughSessions
				    appRateDialog.setVisible(showAppRate)
				    // The announcement dialog is set only while app rating is not done.
				    announcementDialog.setVisible(preferences.showAnnouncement)
			    }
			    showNextPendingAction()
		    }

		    // Runs for every successful response, including the no-program and empty-section
		    // branches above.
		    val hasMindUnit = sections.units.any { it.type == "mind" }
		    homeData.state.value = homeData.state.value.copy(hasMindUnit = hasMindUnit)

		    val payloadHolder = notificationPayloadHolder
		    // A home notification payload is used once. Screen loading is turned on for the mind
		    // section when that section is enabled, and the stored payload is cleared either way.
		    if (payloadHolder.getPayload() is NotificationPayloadContent.Home) {
			    val payload = payloadHolder.getPayload() as NotificationPayloadContent.Home
			    if (payload.section == "mind" && homeData.state.value.isMindSectionEnabled) {
				    setScreenLoading(true)
			    }
			    preferences.clearNotificationPayload()
		    }

		    // Only a pending deeplink whose path contains priroVel is handled and cleared here;
		    // others stay stored.
		    if (!preferences.isDeeplinkHandled()) {
			    val deeplink = deeplinkProvider.getDeeplink()
			    if (deeplink != null && deeplink.path.contains("priroVel")) {
				    navigateTo(priroVelDirection(0, ""))
				    priroVelEvents.analytics.track("MA_personal_goals_deeplink", "Personal Goals")
				    preferences.clearPendingDeeplink()
			    }
		    }
	    } else if (result is NetworkError) {
		    homeData.setLoading(false)
		    homeEvents.analytics.track("MA_home_error", "Home")
		    homeData.setErrorType(ErrorType.API_ERROR)
	    } else if (result is Result.ErrorResult) {
		    homeEvents.analytics.track("MA_home_error", "Home")
		    homeData.setLoading(false)
		    homeData.setErrorType(ErrorType.API_ERROR)
	    } else if (result is Result.Loading) {
		    homeData.setLoading(true)
	    }
    }
  }

  fun setScreenLoading(it: Boolean) {
	  homeData.state.value = homeData.state.value.copy(
			isScreenLoading = it
		)
  }

  // A valid URL is parsed and opened as an external destination; otherwise the caller's fallback
  // runs, and some callers pass an empty lambda.
  fun openUrl(
	  urlString: String,
	  onUrlInvalid: () -> Unit,
  ) {
    if (isValidUrl(urlString)) {
      val uri = Uri.parse(urlString)
      navigateTo(Direction.ExternalUrl(uri))
    } else {
      onUrlInvalid()
    }
  }

  // Stores the token in state; force decides whether the device token dialog is shown, and false
  // hides it.
  fun updateDeviceToken(token: DeviceToken?, force: Boolean) {
	  homeData.state.value = homeData.state.value.copy(
			deviceToken = token
		)
	  homeData.deviceTokenDialog.setVisible(force)
  }

  // True only when both the remote toggle and homeData report the onboarding call as available.
  fun isOnboardingCallEnabled(): Boolean {
    return remoteFeatureToggle.isOnboardingCallEnabled() && homeData.isOnboardingCallAvailable()
  }
}
