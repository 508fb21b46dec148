/*
 * Holds the upcoming-appointment screen's state: the decoded call, the pt name and photo link, and
 * which of two sheets is visible.
 */
package app.ui.provider

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections
import uistate.UiState

data class UpcomingAppointmentUiState(
    val onboardingCall: GetStartedSections.OnboardingCall? = null,
    val ptName: String? = null,
    val ptPhotoUrl: String? = null,
    val is30MinutesBottomSheetVisible: Boolean = false,
    val isGenericErrorBottomSheetVisible: Boolean = false,
) : UiState()
