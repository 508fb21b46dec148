/*
 * Dispatches a one-argument call on selectorIndex, casting p1 to the type each branch needs. The
 * branches build a FloatPair, hide a toast, read one go_session row into GoSessionEntity, unwrap a
 * ValueHolder or copy game state. Several branches only check p1's type and return Unit. The
 * secondary constructor ignores its dao and fixes the index at 6, the row-reading branch.
 */
package app.dispatch2

import androidx.compose.ui.layout.Placeable
import app.game.model.GameUiState
import app.mband.sdk.WorkoutHelpers
import app.storage.gosession.GoSessionDao_Impl
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import academy.ui.DbConnection
import geometry.FloatPair
import guarda.data.converters.Converters
import holder.ValueHolder
import input.KeyEvent2
import javax.net.ssl.HttpsURLConnection
import notifications5.NotificationsUiState
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class DispatchFunction1(val selectorIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    constructor(dao: GoSessionDao_Impl) : this(6)

    override operator fun invoke(p1: Any?): Any? = when (selectorIndex) {
        0 -> StateMachine.Event.noOpInteraction(p1 as StateMachine)
        // The list needs at least two entries. [3, 4.5] gives FloatPair(3.0f, 4.5f).
        1 -> (p1 as List<Number>).let { FloatPair(it[0].toFloat(), it[1].toFloat()) }
        2 -> { p1 as KeyEvent2; Unit }
        3 -> { p1 as String; Unit }
        // Copies the state with only toastDataConfig.isVisible changed to false.
        4 -> (p1 as NotificationsUiState).copy(toastDataConfig = (p1 as NotificationsUiState).toastDataConfig.copy(isVisible = false))
        5 -> { p1 as Placeable.PlacementScope; Unit }
        6 -> (p1 as DbConnection).let { connection ->
            val stmt = connection.prepare("SELECT * FROM go_session LIMIT 1")
            try {
                // Each column index is looked up by name once, before the row is stepped.
                val idIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "id")
                val equipmentsIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "equipments")
                val groupKeyIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "groupKey")
                val sessionTypeIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "sessionType")
                // If step() returns false there is no row, so the branch throws
                // IllegalStateException instead of returning null.
                if (stmt.step()) {
                    GoSessionEntity(
                        groupKey = if (stmt.isNull(groupKeyIdx)) null else stmt.getText(groupKeyIdx),
                        id = stmt.getLong(idIdx).toInt(),
                        equipments = Converters.splitToList(stmt.getText(equipmentsIdx)),
                        sessionType = if (stmt.isNull(sessionTypeIdx)) null else stmt.getText(sessionTypeIdx)
                    )
                } else throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity>.")
            } finally { stmt.close() }
        }
        7 -> (p1 as ValueHolder).value
        8 -> (p1 as GameUiState).copy()
        else -> { p1 as HttpsURLConnection; Unit }
    }
}
