/*
 * Serializable navigation route object that holds no data of its own.
 */
package academy.survey.ui

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable object AcademySurveyRouteSerializerHolder : NavRoute()
