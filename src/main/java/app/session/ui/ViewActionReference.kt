/*
 * Wraps zero-argument view-model actions as Kotlin function references. callbackId selects which
 * of ten actions invoke performs on the stored receiver: refreshes, navigation, analytics, bottom
 * sheet and toast state changes, or coroutine launches. The first constructor passes reference
 * metadata through unchanged. The second fills in the owner class, method name and JVM signature
 * from the id alone, for the three targets it knows. invoke casts receiver to the type its branch
 * expects, and always returns Unit.
 */
package app.session.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import assessment.intro.AssessmentIntroUiState
import assessment.intro.AssessmentIntroViewModel
import assessment.intro.GetStartedSessionClick
import app.badges7.BadgesListUiState
import app.badges7.BadgesListViewModel
import app.call.CallViewModel
import app.call.navigation.BackDirection
import app.chat.domain.Attachment
import app.chat.media.CheckImageMediaAvailability
import app.chat.media.MessageMediaViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.health.MoveDiscoveryViewModel
import app.health.OnRefreshCoroutine
import app.home.viewmodel.HomeViewModel
import app.inject.SessionActions
import app.member.drag.DragLambda
import app.member.drag.SheetStateUpdate
import app.navigation18.NavDirection
import app.referral.options.ReferralOptions
import reminders.icon.FetchRemindersIcon
import reminders.icon.ReminderIconViewModel
import app.time.DateUtils
import app.ui.provider.UpcomingAppointmentUiState
import app.ui.provider.UpcomingAppointmentViewModel
import app.ui.util.UrlUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ViewActionReference : FunctionReferenceImpl, () -> Any? {

    /**
     * Chooses the branch in invoke; it is fixed at construction.
     */
    val callbackId: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        callbackId: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.callbackId = callbackId
    }

    /**
     * Arity is 0 and flags are 0. Id 5 maps to HomeViewModel.onDraraRoCardClick, id 9 to
     * AssessmentIntroViewModel.onGetStartedAssessmentSessionClick, and every other id to
     * UpcomingAppointmentViewModel.onJoinCallClick.
     */
    constructor(
        receiver: Any?,
        callbackId: Int,
    ) : super(
        0,
        receiver,
        when (callbackId) {
            5 -> HomeViewModel::class.java
            9 -> AssessmentIntroViewModel::class.java
            else -> UpcomingAppointmentViewModel::class.java
        },
        when (callbackId) {
            5 -> "onDraraRoCardClick"
            9 -> "onGetStartedAssessmentSessionClick"
            else -> "onJoinCallClick"
        },
        when (callbackId) {
            5 -> "onDraraRoCardClick()V"
            9 -> "onGetStartedAssessmentSessionClick()V"
            else -> "onJoinCallClick()V"
        },
        0,
    ) {
        this.callbackId = callbackId
    }

    override fun invoke(
    ): Any? = when (callbackId) {
        0 -> {
            val viewModel = receiver as MoveDiscoveryViewModel
            // Refresh work runs in viewModelScope and outlives this call.
            viewModel.viewModelScope.launch(block = OnRefreshCoroutine(viewModel))
            Unit
        }

        1 -> {
            val viewModel = receiver as ReminderIconViewModel
            viewModel.viewModelScope.launch(block = FetchRemindersIcon(viewModel))
            Unit
        }

        2 -> {
            val viewModel = receiver as DragLambda
            // The update object is built with 0 and the receiver itself.
            viewModel.applyBottomSheetUpdate(SheetStateUpdate(0, viewModel))
            Unit
        }

        3 -> {
            val viewModel = receiver as UpcomingAppointmentViewModel
            val state = viewModel.state
            val onboardingCall = (state.value as UpcomingAppointmentUiState).onboardingCall
            val callDate = onboardingCall?.callDate
            // Without a call date, nothing happens and no join-call event is tracked.
            if (callDate != null) {
                // time is the minute difference reported by DateUtils.diffIn between the call date
                // and now.
                val time = DateUtils.diffIn(callDate, Date(), TimeUnit.MINUTES)
                val callLink = (state.value as UpcomingAppointmentUiState).onboardingCall?.callLink
                // With time 45 and a null or empty link, the bottom sheet is shown and
                // "before_call_link" is tracked. With time 45 and a link, the else branch runs and
                // tracks "with_call_link". With time 0 or below, it tracks "after_time".
                val entry = if (time > 30L && (callLink == null || callLink.length == 0)) {
                    val stateHolder = viewModel.state.value
                    stateHolder.value = stateHolder.value.copy(is30MinutesBottomSheetVisible = true)
                    "before_call_link"

                } else {
                    // A null link becomes "", which is checked for URL validity like any other
                    // string.
                    val link = callLink ?: ""
                    val fallback = SessionActions(viewModel, 1)
                    if (UrlUtils.isValidUrl(link)) {
                        viewModel.navigate(NavDirection.ExternalLink(Uri.parse(link)))
                    } else {
                        // When the link does not pass UrlUtils.isValidUrl, SessionActions built
                        // with 1 runs instead of navigation.
                        fallback.invoke()
                    }
                    if (time > 0L) "with_call_link" else "after_time"
                }
                viewModel.analytics.trackJoinCall(entry)
            }
            Unit
        }

        4 -> {
            val viewModel = receiver as CallViewModel
            viewModel.navigate(BackDirection)
            Unit
        }

        5 -> {
            val viewModel = receiver as HomeViewModel
            val userSettings = viewModel.userSettings
            // Tracking happens before navigation, with a fixed card tag.
            userSettings.trackDraraRo("MA_care_journey_home_card")
            viewModel.navigate(ReferralOptions.retryOption)
            Unit
        }


        6 -> {
            (receiver as MonaLisaChatViewModel).onPause()
            Unit
        }

        7 -> {
            val viewModel = receiver as MessageMediaViewModel

            val attachment = viewModel.messageMedia
            // The media check applies to image attachments only.
            if (attachment is Attachment.Image) {
                val mediaUrl = viewModel.mediaUrl
                if (mediaUrl != null) {
                    viewModel.viewModelScope.launch(block = CheckImageMediaAvailability(viewModel, mediaUrl))
                } else {
                    // Without a media URL, fall back to the attachment's preview URL
                    viewModel.updateLocalPath(attachment.previewUrl ?: "")
                }
            }
            // Runs for every attachment type, after any media check has been launched.
            viewModel.loadLinkPreview()
            Unit
        }

        8 -> {
            val viewModel = receiver as BadgesListViewModel
            val stateHolder = viewModel.state.value
            val current = stateHolder.value
            val toastData = (viewModel.state.value as BadgesListUiState).toastData
            // Only visibility changes; the toast contents stay, and a null toastData stays null.
            stateHolder.value = current.copy(toastData = toastData?.copy(isVisible = false))
            Unit
        }

        else -> {
            val viewModel = receiver as AssessmentIntroViewModel
            AnalyticsTracker.logEventWithDefaults(
                firebaseAnalytics = viewModel.analytics.firebaseAnalytics,
                screenName        = "MA_assessment_session_started_clicked",
                screenClass       = "Assessment Session")
            // The session is read from the state at click time and handed to the coroutine as that
            // snapshot. The analytics event above is logged before the coroutine is launched.
            val assessmentSession = (viewModel.state.value as AssessmentIntroUiState).assessmentSession
            viewModel.viewModelScope.launch(block = GetStartedSessionClick(viewModel, assessmentSession))
            Unit
        }
    }
}
