/*
 * Picks one of eight small actions by caseId and applies it to the single argument, casting that
 * argument to the type the chosen case expects. A mismatched argument therefore fails with
 * ClassCastException instead of being ignored. Cases 1 and 6 return modified copies of UI state,
 * case 0 returns an h_2 or null, case 5 returns a rebuilt LineHeightStyle, and the rest act by
 * side effect and return Unit. The marker byte plays no part in dispatch.
 */
package app.callbacks2

import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.t0_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.input.h_2
import session.intro.EvveVioUiState
import jsonconfig.JsonOptions
import options.OptionsUiState
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import sqlite.SqlConnection
import textstyle.LineHeightStyle

class ActionDispatcher(marker: Byte, val caseId: Int) : Function1<Any?, Any?> {

    // This overload always dispatches to the ROM analyser case.
    constructor(unused: Int) : this(0, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val selection: k_2 = param1 as t0_2
                // A null from b() means there is no offset, and the case then returns null instead
                // of an h_2.
                val offset = selection.b()
                var result: h_2? = null
                if (offset != null) {
                    // Only the low 32 bits of f are used before the offset is subtracted. For
                    // example, f = 10 and offset = 4 give h_2(6, 0).
                    result = h_2((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0)
                }
                result
            }
            1 -> {
                (param1 as EvveVioUiState).copy(isReady = true)
            }
            2 -> {
                (param1 as RomAnalyser).reset()
                Unit
            }
            3 -> {
                (param1 as Constraint.ConstraintBuilder).order = -1
                Unit
            }
            4 -> {
                val options = param1 as JsonOptions
                options.explicitNulls = false
                options.ignoreUnknownKeys = true
                Unit
            }
            5 -> {
                // Restores a line height style saved as [alignment, trim, mode].
                val saved = param1 as List<Any>
                val alignmentValue = saved[0]
                // Each saved entry goes through its own converter. A null entry becomes null and
                // `!!` then throws NullPointerException, so all three positions must be filled.
                val alignment = (if (alignmentValue != null) E_2.C.b.invoke(alignmentValue) as LineHeightStyle.Alignment else null)!!
                val trimValue = saved[1]
                val trim = (if (trimValue != null) E_2.D.b.invoke(trimValue) as LineHeightStyle.Trim else null)!!
                val modeValue = saved[2]
                val mode = (if (modeValue != null) E_2.E.b.invoke(modeValue) as LineHeightStyle.Mode else null)!!
                // The style is rebuilt from the alignment's topRatio and the raw values of trim
                // and mode.
                LineHeightStyle(alignment.topRatio, trim.value, mode.value)
            }
            6 -> {
                (param1 as OptionsUiState).copy(isRefreshing = true)
            }
            7 -> {
                val connection = param1 as SqlConnection
                // The statement has no WHERE clause, so stepping it once clears every row of the
                // table.
                val statement = connection.prepare("DELETE FROM session_exercises_results")
                try {
                    statement.step()
                } finally {
                    // The statement is closed in finally, so it is released even when step()
                    // throws.
                    statement.close()
                }
                Unit
            }
            else -> {
                // Any caseId above 7 does nothing and returns Unit.
                Unit
            }
        }
    }
}
