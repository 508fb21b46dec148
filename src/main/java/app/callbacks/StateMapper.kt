/*
 * Packs many unrelated one-argument lambdas into one Function1 class, with kind choosing the
 * branch. The branches set a semantics marker, derive a text range, read one database row, format
 * a byte as hex, copy UI states, set a constraint threshold, build an enter transition, or return
 * a pain-area key. Each branch casts input to its expected type, so a mismatched input throws
 * ClassCastException. Any kind outside 0 to 8, negatives included, falls to the pain-area branch.
 */
package app.callbacks

import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.t0_2
import androidx.compose.ui.text.input.h_2
import app.animation.ButtonDefaults
import app.animation.TransitionScope
import app.db.DbConnection
import app.dbutils.StatementUtils
import app.enrollment.painareas.EnrollmentPainArea
import app.interop.LayoutOps
import app.interop.SemanticsScope
import app.motion.AnimationSpecs
import app.move.progress.MoveProgressUiState
import app.routines.ui.RoutineUiState
import com.talratix.guarda.storage.database.tables.evsabex.EvsaBexEntity
import java.util.Arrays
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import session.intro.EvveVioUiState

// Shared single-argument callback; `kind` selects which mapping it performs.
class StateMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = input as SemanticsScope
                receiver.set(LayoutOps.marker, Unit)
                Unit
            }
            1 -> {
                val state: k_2 = input as t0_2
                val number = state.d()
                // If d() returns null, this kind yields null instead of a range.
                if (number != null) {
                    val intValue = number.toInt()
                    // For example, if the low 32 bits of f are 12 and d() is 5, h_2 receives 7 and
                    // 0.
                    val packed = state.f
                    // The low 32 bits of the packed value hold the end offset
                    h_2((packed and 4294967295L).toInt() - intValue, 0)
                } else {
                    null
                }
            }
            2 -> {
                val connection = input as DbConnection
                // LIMIT 1 means only the first row can be read, and an empty table makes the
                // result null.
                val statement = connection.prepare("SELECT * FROM referral_action LIMIT 1")
                try {
                    // Column indices are resolved before stepping, so a missing column fails
                    // before any row is read, and finally still closes the statement.
                    val idColumn = StatementUtils.columnIndex(statement, "id")
                    val labelColumn = StatementUtils.columnIndex(statement, "label")
                    val howToColumn = StatementUtils.columnIndex(statement, "how_to")
                    if (statement.step()) {
                        val id = statement.getLong(idColumn)
                        val label = statement.getText(labelColumn)
                        val howTo = statement.getText(howToColumn)
                        EvsaBexEntity(id, label, howTo)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val value = input as Byte
                // The result is always two lowercase hex digits. A negative byte formats unsigned,
                // so -1 gives ff and 10 gives 0a.
                String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(value), 1))
            }
            4 -> {
                val state = input as EvveVioUiState
                // The copy changes only isLoading and leaves the other fields as they were.
                state.copy(isLoading = false)
            }
            5 -> {
                val builder = input as Constraint.ConstraintBuilder
                builder.threshold = 14
                Unit
            }
            6 -> {
                val state = input as RoutineUiState
                state.copy(isEditing = true, isSaving = true)
            }
            7 -> {
                val state = input as MoveProgressUiState
                state.copy(error = null)
            }
            8 -> {
                // The scope is only cast. The returned transition depends solely on the fixed
                // tween arguments.
                input as TransitionScope
                val t = AnimationSpecs.tween(700, 0, null, 6)
                ButtonDefaults.enterTransition(t, 2)
            }
            else -> {
                val painArea = input as EnrollmentPainArea
                // The key is returned as-is, with no further mapping.
                painArea.key
            }
        }
    }
}
