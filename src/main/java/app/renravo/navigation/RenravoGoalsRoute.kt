package app.renravo.navigation

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

/**
 * This is the only route here that carries an argument. priroVel is encoded into it.
 */
@Serializable
data class RenravoGoalsRoute(
    val priroVel: String
): NavRoute() {
    // priroVel stays a required field in the serialized form; this only eases local construction.
    constructor() : this("")
}
