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
 * mode 0 reads payers for insuranceId, mode 1 builds a Metric, and any other value writes to the
 * SemanticsScope.
 */
class InsurancePayerQuery(val insuranceId: String, val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = input as DbConnection
                val _stmt = _connection.prepare("SELECT * FROM insurance_payer WHERE insuranceId = ?")
                try {
                    // The id is bound as parameter 1 rather than joined into the SQL text.
                    _stmt.bindText(1, insuranceId)
                    val _columnIndexOfKey = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "key")
                    val _columnIndexOfInsuranceId = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "insuranceId")
                    val _columnIndexOfName = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "name")
                    val _result = ArrayList<InsurancePayerEntity>()
                    // Every matching row becomes one entity. No match gives an empty list, never
                    // null.
                    while (_stmt.step()) {
                        val _item_key = _stmt.getText(_columnIndexOfKey)
                        val _insuranceId = _stmt.getText(_columnIndexOfInsuranceId)
                        val _item_name = _stmt.getText(_columnIndexOfName)
                        _result.add(InsurancePayerEntity(_item_key, _insuranceId, _item_name))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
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
