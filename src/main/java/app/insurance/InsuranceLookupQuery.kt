/*
 * Averages the tilt of the events that getEventsBeforeFirst returns from a SessionEventWindow and
 * wraps that mean in a Metric keyed by profileId. mode is stored, but every value takes the same
 * branch.
 */
package app.insurance

import app.gamestate.calc.Metric
import app.mband.sdk.WorkoutHelpers
import app.session.event.SessionEventWindow
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import academy.ui.DbConnection

/**
 * Builds a Metric from the window (the insurance read moved to ProfileStoreQueries.queryInsurance).
 */
class InsuranceLookupQuery(val profileId: String, val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            else -> {
                return (input as SessionEventWindow).getEventsBeforeFirst()
                    .map { t -> t.tilt }
                    .average()
                    .let { averageTilt -> Metric(profileId, "v1", null, averageTilt, null, 20) }
            }
        }
    }
}
