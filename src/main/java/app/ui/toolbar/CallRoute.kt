package app.ui.toolbar

import app.professional.CallInformation
import kotlinx.serialization.Serializable

/** The call screen's route: the appointment's uuid and its call information (as the call screen's data gives it). */
@Serializable
data class CallRoute(val uuid: String, val callInformation: CallInformation)
