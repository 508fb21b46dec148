/*
 * Stateless transforms picked by branch. Each casts its argument to one type and returns a
 * modified copy, Unit, or a nullable filtered value. Most branches copy a UI state with a few
 * flags changed. Branch 4 maps a delivery response to its DTO and drops stale ones. Branch 5
 * empties the mind_session_details table on the given connection.
 */
package app.loki.ui2

import androidx.sqlite.SQLiteConnection
import app.compose.LokiOverlayUiState
import login.ui.LoginUiState
import kit.delivery.BelreVelResponse
import app.kit.mapper.toDto
import app.loki.LokiOrbState
import app.login.screen.LoginWithEmailUiState
import move.home.MoveHomeUiState
import app.util.date.DateUtils
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import java.util.Calendar
import java.util.Locale

class SessionStateUpdater(private val branch: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val state = p1 as SessionResultUi
                // Clears all three transient surfaces at once; other fields are kept.
                return state.copy(dialog = null, bottomSheet = null, snackbar = null)
            }
            1 -> {
                val state = p1 as MoveHomeUiState
                return state.copy(isLoading = true, isRefreshing = true)
            }
            2 -> {
                val builder = p1 as Constraint.ConstraintBuilder
                // Mutates the builder in place, so the Unit result carries nothing.
                builder.order = -4
                return Unit
            }
            3 -> {
                val state = p1 as LoginUiState
                return state.copy(isLoading = false, isCompleted = true)
            }
            4 -> {
                // Keeps the delivery while it has no date or its date is less than 48 hours ago
                val response = p1 as BelreVelResponse
                val delivery = response.toDto()
                val deliveredDate = delivery.deliveredDate
                val isRecent: Boolean
                // A null or empty date counts as recent. A date that fails to parse, or a null
                // deadline, counts as not recent.
                if (!deliveredDate.isNullOrEmpty()) {
                    val date = DateUtils.parseDate(deliveredDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    if (date != null) {
                        val locale = Locale.FRANCE
                        val deadline = Calendar.getInstance(locale)
                        // Both calendars take the device's default time zone, so the locale
                        // affects neither the deadline nor the current time used in the
                        // comparison.
                        deadline.timeZone = Calendar.getInstance().timeZone
                        deadline.time = date
                        // Example: delivered on day 1 at 10:00 gives a deadline of day 3 at 10:00.
                        // The delivery is kept while the current time is before that deadline.
                        deadline.add(Calendar.HOUR, 48)
                        val deadlineTime = deadline.time
                        if (deadlineTime != null) {
                            val now = Calendar.getInstance(locale)
                            now.timeZone = Calendar.getInstance().timeZone
                            isRecent = deadlineTime.after(now.time)
                        } else {
                            isRecent = false
                        }
                    } else {
                        isRecent = false
                    }
                } else {
                    isRecent = true
                }
                // Returns null to drop a stale delivery; otherwise returns the mapped DTO, not the
                // raw response.
                return if (!isRecent) null else delivery
            }
            5 -> {
                val connection = p1 as SQLiteConnection
                // The statement has no WHERE clause, so stepping it once removes every row of the
                // table.
                val statement = connection.prepare("DELETE FROM mind_session_details")
                // The finally block closes the statement even when step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            6 -> {
                val state = p1 as LoginWithEmailUiState
                return state.copy(isBottomSheetVisible = true, loginType = LoginType.LOGIN_WITH_EMAIL)
            }
            else -> {
                val overlay = p1 as LokiOverlayUiState
                // Shows the overlay with the loading orb; subtitle and other overlay fields are
                // left unchanged.
                return overlay.copy(isVisible = true, orbState = LokiOrbState.Loading)
            }
        }
    }
}
