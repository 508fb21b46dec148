/*
 * Dispatches to one of several unrelated one-argument functions, chosen by the id given at
 * construction. editorState is the captured value and p0 is the argument, and both are cast per
 * branch, so a wrong pairing fails with ClassCastException when the function is invoked. Some
 * branches perform a side effect and return Unit. Others return a copied UI state, a Boolean or a
 * query result, and the caller must expect the type that matches its id. Ids outside 0 to 7 use
 * the OTP-banner branch.
 */
package app.garteza

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import app.authentication2.InsertOtpUiState
import app.authentication2.InsertOtpViewModel
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.chipper2.EventQueries.PendingEventsQuery
import app.compose.LokiOverlayUiState
import app.game.model.GameUiState
import app.language.picker.LanguageItem
import app.language.picker.LanguagePickerViewModel
import app.loki.LokiOrbState
import com.talratix.guarda.game.common.gameengine.element.CircleProgressPosition
import com.talratix.guarda.locale.AppLocale
import java.util.Calendar

class StateUpdater(private val editorState: Any, private val id: Int) : Function1<Any, Any?> {
    override fun invoke(p0: Any): Any? =
        when (this.id) {
            0 -> {
                val onEvent = this.editorState as (ExecutionEvent) -> Unit
                // The Boolean argument becomes the restart event's reset flag.
                onEvent(ExecutionEvent.Restart(p0 as Boolean))
                Unit
            }
            1 -> {
                val viewModel = this.editorState as LanguagePickerViewModel
                val scope = p0 as LazyListScope
                // The locale list is read from the view model's state when the lazy list content
                // is built, so a later list only appears when this builder runs again.
                val locales: List<AppLocale> = viewModel.state.value.locales
                scope.items(locales) { locale -> LanguageItem(locale, viewModel) }
                Unit
            }
            2 -> {
                val connectionManager = this.editorState as RoomConnectionManager
                val db = p0 as SupportSQLiteDatabase
                // The opened database is stored on the connection manager, replacing any database
                // assigned before.
                connectionManager.supportDatabase = db
                Unit
            }
            3 -> {
                val orbState = this.editorState as LokiOrbState
                val state = p0 as LokiOverlayUiState
                // The overlay is made visible and given the captured orb state; all other fields
                // are copied.
                state.copy(isVisible = true, orbState = orbState)
            }
            4 -> {
                val limit = this.editorState as Calendar
                val calendar = p0 as Calendar
                // Instants are compared in epoch milliseconds, so an equal instant counts as
                // within the limit and yields true.
                calendar.time.time <= limit.time.time
            }
            5 -> {
                val query = this.editorState as PendingEventsQuery<*>
                val cursor = p0 as SqlCursor
                val list = ArrayList<Any>()
                // Rows are read until next() reports false, and each row is mapped by the query's
                // mapper in cursor order; an empty cursor yields an empty list.
                while (cursor.next().value) {
                    list.add(query.mapper(cursor))
                }
                QueryResult.Value(list)
            }
            6 -> {
                val progress = this.editorState as State<Float>
                val scope = p0 as GraphicsLayerScope
                // Alpha fades as progress grows, so progress 0.25 gives alpha 0.75 and progress 1
                // makes the layer transparent.
                scope.alpha = 1.0f - progress.value
                Unit
            }
            7 -> {
                val position = this.editorState as CircleProgressPosition
                val state = p0 as GameUiState
                // Only the circle progress position changes; the rest of the game state is copied.
                state.copy(circleProgressPosition = position)
            }
            else -> {
                val viewModel = this.editorState as InsertOtpViewModel
                val state = p0 as InsertOtpUiState
                // The banner comes from the view model's current state, not from the state passed
                // in, and a null banner stays null.
                val banner = viewModel.state.value.banner
                state.copy(banner = banner?.copy(isVisible = false))
            }
        }
}
