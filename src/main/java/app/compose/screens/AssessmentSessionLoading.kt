package app.compose.screens

import app.navigation18.NavRoute
import app.navigation9.CvSessionParams
import kotlinx.serialization.Serializable

/**
 * Route carrying the session parameters, which are serialized with it.
 */
@Serializable
data class AssessmentSessionLoading(
    val params: CvSessionParams,
) : NavRoute() {
    // The serialized form still requires "params"; only code gets a default.
    constructor() : this(CvSessionParams())
}
