/*
 * Reads the appointment route from saved navigation state once at creation and decodes its call
 * JSON and photo link into state. It then handles join and sheet-dismiss clicks. The join handler
 * reads the decoded call from state. Each join click that has a call date sends exactly one
 * analytics entry, which names the branch taken.
 */
package app.ui.provider

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.analytics3.CalendarAnalytics
import app.pair.decodePercentSafe
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.oncall.feedback.UiStateUpdater
import app.pair.isValidUrl
import app.pair.urlDecode
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections
import dates.differenceTo
import kotlinx.serialization.json.Json
import seldaza.UpcomingAppointmentRoute
import java.util.Date
import java.util.concurrent.TimeUnit

class UpcomingAppointmentViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: CalendarAnalytics,
) : BaseStateViewModel<UpcomingAppointmentUiState>() {

    init {
        // If the route's onboardingCall string does not decode into OnboardingCall,
        // decodeFromString throws here during construction.
        savedStateHandle.toRoute<UpcomingAppointmentRoute>().let { route ->
            val jsonConfig = Json {
                encodeDefaults = false
                // Lets the route's JSON carry keys that OnboardingCall does not declare without
                // failing the decode.
                ignoreUnknownKeys = true
            }
            updateState {
                copy(
                    onboardingCall = jsonConfig.decodeFromString(
                        GetStartedSections.OnboardingCall.serializer(),
                        route.onboardingCall.urlDecode()
                    ),
                    ptName = route.ptName,
                    ptPhotoUrl = route.ptPhotoUrl.decodePercentSafe(),
                )
            }
        }
    }

    override val uiState: UpcomingAppointmentUiState get() = UpcomingAppointmentUiState()

    /**
     * Joins the call: more than 30 minutes ahead without a link, the 30-minute sheet shows instead; otherwise its
     * link opens where the system opens links, and a link that is not valid shows the generic error sheet. Nothing
     * happens, nor is tracked, without a call date.
     */
    fun onJoinCallClick() {
        val callDate = state.value.onboardingCall?.callDate ?: return
        val time = callDate.differenceTo(Date(), TimeUnit.MINUTES)
        val callLink = state.value.onboardingCall?.callLink
        // Example: time 45 with a null or empty link takes this branch and tracks
        // before_call_link; time 45 with a link goes to the else branch.
        val entry = if (time > 30L && callLink.isNullOrEmpty()) {
            updateState { copy(is30MinutesBottomSheetVisible = true) }
            "before_call_link"
        } else {
            // A missing link is checked as an empty string, so the validity check needs no null
            // handling.
            val link = callLink ?: ""
            if (link.isValidUrl()) {
                navigateTo(NavDirection.NavigateToUrl(Uri.parse(link)))
            } else {
                updateState { UiStateUpdater(1)(this) as UpcomingAppointmentUiState }
            }
            // The entry depends only on time, not on whether the link was valid: 10 gives
            // with_call_link, while 0 or -5 gives after_time.
            if (time > 0L) "with_call_link" else "after_time"
        }
        analytics.trackJoinOnboardingCall(entry)
    }

    /** Closes the 30-minute sheet. */
    fun on30MinutesBottomSheetDismiss() {
        updateState { copy(is30MinutesBottomSheetVisible = false) }
    }
}
