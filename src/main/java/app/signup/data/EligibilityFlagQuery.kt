/*
 * Reads one value per clientId from the signup tables over a caller-supplied connection: caseIndex
 * 0 gives the showMemberIdField flag and any other index gives the signup_form row count.
 */
package app.signup.data

import androidx.sqlite.SQLiteConnection

class EligibilityFlagQuery(val clientId: String, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val _connection = p0 as SQLiteConnection
            val obj = clientId as String
            val _stmt = _connection.prepare("SELECT showMemberIdField FROM signup_eligibility WHERE clientId = ?")

            try {
                _stmt.bindText(1, obj)
                // Only the first row is read; no matching row gives false, and any nonzero stored
                // value counts as true.
                if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            } finally {
                _stmt.close()
            }
        }
        else -> {
            val _connection = p0 as SQLiteConnection
            val obj = clientId as String
            val _stmt = _connection.prepare("SELECT COUNT(*) FROM signup_form WHERE clientId = ?")

            try {
                _stmt.bindText(1, obj)
                // COUNT(*) without grouping returns one row, so the 0 fallback only covers a step
                // that yields nothing.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }
}
