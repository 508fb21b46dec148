package app.ui.provider

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection2

/**
 * Defaults form the starting state; the view model fills the appointment fields from the route.
 */
data class UpcomingAppointmentUiState(
    val onboardingCall: GetStartedSection2.OnboardingCall? = null,
    val ptName: String? = null,
    val ptPhotoUrl: String? = null,
    val is30MinutesBottomSheetVisible: Boolean = false,
    val isGenericErrorBottomSheetVisible: Boolean = false,
)
