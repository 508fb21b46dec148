/*
 * Serializable navigation route naming one exercise; its no-argument constructor leaves the code
 * null and the name empty.
 */
package app.compose.page

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseHistory(val exerciseCode: Int?, val exerciseName: String) : NavRoute() {
    constructor() : this(null, "")
}
