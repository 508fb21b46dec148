package app.renravo.navigation

import app.navigation18.NavDirection
import app.navigation18.create

// Navigation directions used by the renravo flow.
object RenravoRoutes {
    /**
     * Each value in this object is built once, on first access to RenravoRoutes.
     */
    val defaultKey: NavDirection = NavDirection.FinishActivity

    val formDestination =
        RenravoPlanRoute.create()

    val doneDestination =
        RenravoIntroRoute.create()

    val goalsDestination =
        RenravoResultRoute.create()
}
