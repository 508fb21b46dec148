package navigation

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/** The transition to the next exercise when its starting position differs. */
@Serializable
data class ExerciseTransitionRoute(val args: GarteZaArgs) : NavRoute()
