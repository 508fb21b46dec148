package app.renravo.navigation

import app.common.navigation.ReassessmentNavigation
import app.common.navigation.create

// Navigation directions used by the renravo flow.
object RenravoRoutes {
    /**
     * Each value in this object is built once, on first access to RenravoRoutes.
     */
    val defaultKey = ReassessmentNavigation.Back

    val formDestination =
        RenravoPlanRoute.create()

    val doneDestination =
        RenravoIntroRoute.create()

    val goalsDestination =
        RenravoResultRoute.create()
}
