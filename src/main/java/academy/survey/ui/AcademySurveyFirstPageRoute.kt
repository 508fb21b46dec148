package academy.survey.ui

import academy3.AcademySurvey
import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving the class keeps the encoded route name.
 */
@Serializable
@SerialName("com.talratix.guarda.dashboard.academy.ui.navigation.survey.AcademySurveyRoute.AcademySurveyFirstPageRoute")
data class AcademySurveyFirstPageRoute(val academySurvey: AcademySurvey) : NavRoute() {
    /**
     * The no-argument form builds a placeholder survey: id 0, an empty title and no questions.
     */
    constructor() : this(AcademySurvey(0, "", emptyList()))
}
