package app.insurance

import app.gamestate.calc.Metric
import app.mband.sdk.WorkoutHelpers
import app.session.event.SessionEventWindow
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import academy.ui.DbConnection
import linearequation.Statistics
import semantics.PreferenceWriter
import semantics.SemanticsScope

/**
 * mode 1 builds a Metric (the payer read moved to ProfileStoreQueries.queryPayers), and any other value writes to the
 * SemanticsScope.
 */
class InsurancePayerQuery(val insuranceId: String, val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            1 -> {
                // Median (50th percentile) of the tilt values
                return Statistics.percentile((input as SessionEventWindow).getEventsAfterLast()
                    .map { t -> t.tilt }, 0.5)
                    .let { medianTilt -> Metric(insuranceId, "v1", null, medianTilt, null, 20) }
            }
            else -> {
                input as SemanticsScope
                PreferenceWriter.writeText(input, insuranceId)
                PreferenceWriter.writeInt(input, 5)
                return Unit
            }
        }
    }
}
