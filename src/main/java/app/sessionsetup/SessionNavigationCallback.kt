package app.sessionsetup

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.sqlite.SQLiteConnection
import app.dao.StateDaoImpl
import app.records.RecordDaoImpl
import app.records.RecordEntity
import app.selection.SelectableItem
import app.ui.placement.PlacementDimens
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity

/**
 * Single-argument callback shared by several callers; [kind] selects the behaviour
 * and [first] and [second] hold the values it works on.
 */
internal class SessionNavigationCallback(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any) -> Unit {

    /**
     * Each kind casts first, second and arg to fixed types. A mismatch throws ClassCastException
     * only when the callback is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val position = first as TargetPositionUpdater.Position
                val scale = second as State<Float>
                with(arg as GraphicsLayerScope) {
                    // Centre the cursor on the target position
                    translationX = position.x - PlacementDimens.cursorSize.toPx() / 2
                    translationY = position.y - PlacementDimens.cursorSize.toPx() / 2
                    // scale.value is read on every call, so each invocation uses the current
                    // value.
                    scaleX = scale.value
                    scaleY = scale.value
                }
            }

            1 -> {
                val dao = first as StateDaoImpl
                // arg is the connection to write on, and second is the row passed to
                // stateInsertAdapter.
                dao.stateInsertAdapter.D(arg as SQLiteConnection, second as StateEntity)
            }

            2 -> {
                val dao = first as RecordDaoImpl
                dao.recordAdapter.n(arg as SQLiteConnection, second as RecordEntity)
            }

            // arg is ignored here; second is handed to the callback held in first.
            3 -> {
                val callback = first as (SelectableItem) -> Unit
                callback(second as SelectableItem)
            }

            // Every kind other than 0 to 3: the change-MFA-method graph that R8 merged in stands in
            // app.actions.ScreenAction, the name its caller uses.
            else -> Unit
        }
    }

}
