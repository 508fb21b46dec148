/*
 * Serializable navigation route carrying an assessment session under a fixed serial name.
 */
package app.compose.screens

import app.navigation18.NavRoute
import app.sections.AssessmentSession
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.assessment.session.ui.navigation.AssessmentSessionScreens.AssessmentEvveVioRoute")
data class AssessmentEvveVioRoute(val assessmentSession: AssessmentSession) : NavRoute() {
    /**
     * The no-argument form fills the session with blank strings, zeros and false.
     */
    constructor() : this(AssessmentSession("", "", 0, 0, "", false, ""))
}
