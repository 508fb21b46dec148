/*
 * Argument-free navigation route, declared as a serializable singleton data object.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data object OtherSessionQuestionnaireRoute : NavRoute()
