/*
 * Dispatches on kind among three jobs. Kind 0 delegates to PhaseStats.phasePercentage with
 * readAfter as the base metric name. Kind 1 loads heart_rate rows read after readAfter. Any other
 * kind returns a copy of a GameUiState whose calibration progress animation is built from
 * readAfter. Each branch casts p1 without checking, so the argument type must match kind.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.animation.LottieAnimationOptions
import app.database.util.SessionState2
import app.game.model.GameUiState
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExercisePhase
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity

class HeartRateOrPhase(
    val readAfter: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // on-target percentage for the contract phase
        0 -> PhaseStats.phasePercentage(p1 as SessionState2, ExercisePhase.CONTRACT, readAfter)
        // Returns at most the 10000 earliest rows after readAfter, in ascending readAt order; when
        // nothing matches it returns an empty list.
        1 -> (p1 as SQLiteConnection)
            .prepare("SELECT * FROM heart_rate WHERE readAt > ? ORDER BY readAt ASC LIMIT 10000")
            .use { stmt ->
                stmt.bindText(1, readAfter)
                // Indices are looked up once so each row can be read by position. read and source
                // are stored as integers and narrowed from Long to Int. dataSource, associated_id
                // and utcOffset are read as null when the column holds null.
                val i = getColumnIndexOrThrow(stmt, "readAt")
                val r = getColumnIndexOrThrow(stmt, "read")
                val s = getColumnIndexOrThrow(stmt, "source")
                val d = getColumnIndexOrThrow(stmt, "dataSource")
                val a = getColumnIndexOrThrow(stmt, "associated_id")
                val u = getColumnIndexOrThrow(stmt, "utcOffset")
                buildList {
                    while (stmt.step()) {
                        add(HeartRateEntity(stmt.getLong(r).toInt(), stmt.getLong(s).toInt(), stmt.getText(i), if (stmt.isNull(d)) null else stmt.getText(d), if (stmt.isNull(a)) null else stmt.getText(a), if (stmt.isNull(u)) null else stmt.getText(u)))
                    }
                }
            }
        else -> (p1 as GameUiState).copy(calibrationProgressAnimationState = LottieAnimationOptions.LottieAnimationOptionsBuilder(readAfter))
    }
}
