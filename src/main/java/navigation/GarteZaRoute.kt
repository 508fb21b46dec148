package navigation

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/** The camera session screen (GarteZa) of the session's exercises. */
@Serializable
data class GarteZaRoute(val args: GarteZaArgs) : NavRoute()
