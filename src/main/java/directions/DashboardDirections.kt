package directions

import app.ui4.RenravoTargets

/** Where the dashboard's pending operations lead. */
object DashboardDirections {
    /** The welcome wizard (guarda://new-program-wizard). */
    val quaviTix = RenravoTargets.quaviTixItem
}
