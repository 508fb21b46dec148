package app.insurance

import app.gamestate.calc.Metric
import app.mband.sdk.WorkoutHelpers
import app.session.event.SessionEventWindow
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import academy.ui.DbConnection

/**
 * mode 0 reads the insurance row for profileId. Any other value builds a Metric from the window.
 */
class InsuranceLookupQuery(val profileId: String, val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = input as DbConnection
                val _stmt = _connection.prepare("SELECT * FROM insurance WHERE profileId = ?")
                try {
                    _stmt.bindText(1, profileId)
                    val _columnIndexOfInsuranceId = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "insuranceId")
                    val _columnIndexOfProfileId = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "profileId")
                    val _columnIndexOfPayerKey = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "payerKey")
                    val _columnIndexOfPayerName = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "payerName")
                    val _columnIndexOfInsuranceNumber = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "insuranceNumber")
                    var _result: InsuranceEntity? = null
                    // Only the first row is read. No row returns null, and any further rows are
                    // ignored.
                    if (_stmt.step()) {
                        // insuranceId and profileId are read without a null check. payerKey,
                        // payerName and insuranceNumber map SQL NULL to null.
                        val _tmpInsuranceId = _stmt.getText(_columnIndexOfInsuranceId)
                        val _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                        val _tmpPayerKey = if (_stmt.isNull(_columnIndexOfPayerKey)) null else _stmt.getText(_columnIndexOfPayerKey)
                        val _tmpPayerName = if (_stmt.isNull(_columnIndexOfPayerName)) null else _stmt.getText(_columnIndexOfPayerName)
                        val _tmpInsuranceNumber = if (_stmt.isNull(_columnIndexOfInsuranceNumber)) null else _stmt.getText(_columnIndexOfInsuranceNumber)
                        _result = InsuranceEntity(_tmpInsuranceId, _tmpProfileId, _tmpPayerKey, _tmpPayerName, _tmpInsuranceNumber)
                    }
                    return _result
                } finally {
                    // Closes the statement on every path, including the null return.
                    _stmt.close()
                }
            }
            else -> {
                // Kotlin's average() of an empty list is NaN, so an empty window still yields a
                // Metric, with a NaN value.
                return (input as SessionEventWindow).getEventsBeforeFirst()
                    .map { t -> t.tilt }
                    .average()
                    .let { averageTilt -> Metric(profileId, "v1", null, averageTilt, null, 20) }
            }
        }
    }
}
