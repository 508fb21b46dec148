/*
 * Serializable navigation route carrying three strings, onboardingCall, ptName and ptPhotoUrl,
 * under a fixed serial name.
 */
package seldaza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.activation.journey.ui.navigation.UpcomingAppointmentScreen.UpcomingAppointmentRoute")
data class UpcomingAppointmentRoute(
    val onboardingCall: String,
    val ptName: String,
    val ptPhotoUrl: String,
) : NavRoute() {
    /**
     * The no-argument form sets all three fields to empty strings.
     */
    constructor() : this("", "", "")
}
