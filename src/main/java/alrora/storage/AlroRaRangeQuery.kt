/*
 * Loads stored readings whose readAt, converted by SQLite strftime('%s') to an integer, lies
 * between two bounds. The DAO passes an instance to performSuspending, which calls invoke with a
 * connection. The bounds are fixed at construction, so each instance serves one query.
 */
package alrora.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity

/**
 * Runs the range query on one connection, maps each row to AlroRaEntity, and always closes the
 * statement.
 */
internal class AlroRaRangeQuery(private val startMillis: Long, private val endMillis: Long) : Function1<SQLiteConnection, List<AlroRaEntity>> {
    override fun invoke(connection: SQLiteConnection): List<AlroRaEntity> {
        val startMillis = this.startMillis
        val endMillis = this.endMillis
        // BETWEEN is inclusive, so with bounds 100 and 200 a row converting to exactly 100 or 200
        // is kept. A readAt that strftime cannot parse gives NULL, which fails the comparison and
        // drops the row. Ordering compares the readAt text.
        val _stmt = connection.prepare(
            """
                    |
                    |        SELECT * 
                    |        FROM acc_alg 
                    |        WHERE CAST(strftime('%s', readAt) as INT) BETWEEN ? AND ?
                    |        ORDER BY readAt ASC
                    |    
                    """.trimMargin()
        )
        try {
            // Parameters are bound in placeholder order: the first ? takes the lower bound and the
            // second the upper.
            var _argIndex = 1
            _stmt.bindLong(_argIndex, startMillis)
            _argIndex = 2
            _stmt.bindLong(_argIndex, endMillis)
            // Column indexes are looked up once by name before the loop, so the column order of
            // SELECT * does not matter; a missing column throws before any row is read.
            val _columnIndexOfReadAt = getColumnIndexOrThrow(_stmt, "readAt")
            val _columnIndexOfEcmo = getColumnIndexOrThrow(_stmt, "ecmo")
            val _columnIndexOfActivityIndex = getColumnIndexOrThrow(_stmt, "activityIndex")
            val _columnIndexOfVhMeanAngleDeg = getColumnIndexOrThrow(_stmt, "vhMeanAngleDeg")
            val _columnIndexOfVhVarAngleDeg = getColumnIndexOrThrow(_stmt, "vhVarAngleDeg")
            val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfUtcOffset = getColumnIndexOrThrow(_stmt, "utcOffset")
            val _result = mutableListOf<AlroRaEntity>()
            while (_stmt.step()) {
                val _tmpItem: AlroRaEntity
                val _tmpReadAt: String
                _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
                // Each REAL column is checked for NULL first, because getDouble returns a plain
                // Double that cannot express null; present values are narrowed to Float.
                val _tmpEcmo: Float?
                if (_stmt.isNull(_columnIndexOfEcmo)) {
                    _tmpEcmo = null
                } else {
                    _tmpEcmo = _stmt.getDouble(_columnIndexOfEcmo).toFloat()
                }
                val _tmpActivityIndex: Float?
                if (_stmt.isNull(_columnIndexOfActivityIndex)) {
                    _tmpActivityIndex = null
                } else {
                    _tmpActivityIndex = _stmt.getDouble(_columnIndexOfActivityIndex).toFloat()
                }
                val _tmpVhMeanAngleDeg: Float?
                if (_stmt.isNull(_columnIndexOfVhMeanAngleDeg)) {
                    _tmpVhMeanAngleDeg = null
                } else {
                    _tmpVhMeanAngleDeg = _stmt.getDouble(_columnIndexOfVhMeanAngleDeg).toFloat()
                }
                val _tmpVhVarAngleDeg: Float?
                if (_stmt.isNull(_columnIndexOfVhVarAngleDeg)) {
                    _tmpVhVarAngleDeg = null
                } else {
                    _tmpVhVarAngleDeg = _stmt.getDouble(_columnIndexOfVhVarAngleDeg).toFloat()
                }
                val _tmpSource: String
                _tmpSource = _stmt.getText(_columnIndexOfSource)
                val _tmpUtcOffset: String
                _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
                _tmpItem = AlroRaEntity(_tmpReadAt,_tmpEcmo,_tmpActivityIndex,_tmpVhMeanAngleDeg,_tmpVhVarAngleDeg,_tmpSource,_tmpUtcOffset)
                _result.add(_tmpItem)
            }
            // A query with no matching rows returns an empty list, never null.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
