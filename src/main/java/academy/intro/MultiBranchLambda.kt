/*
 * Each branch casts p1 to its own type. Branches 2, 3, 4 and 7 return a computed value, and the
 * rest return Unit.
 */
package academy.intro

import androidx.compose.ui.unit.Dp
import L1.D_2
import L1.M_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.sqlite.SQLiteConnection
import com.talratix.sessionmanager.inference.InferenceManager
import k0.e0_2
import screenstate.ScreenUiState

// Several unrelated single-argument lambdas, selected by branch.
class MultiBranchLambda_1output(
    private val branch: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any branch above 7, or below 0, runs the delete.
        return when (branch) {
            0 -> {
                (p1 as LazyListScope).item(content = AcademyIntroComposables.listItemContent)
                Unit
            }
            1 -> {
                (p1 as M_2).d(D_2.A, Unit)
                Unit
            }
            2 -> {
                val state = p1 as ScreenUiState
                // Hides only the popup and leaves the other fields unchanged. When there is no
                // popup, popup stays null.
                state.copy(popup = state.popup?.copy(isVisible = false))
            }
            3 -> e0_2.e(null, 3)
            4 -> X1.e_2(p1 as Int)
            5 -> Unit
            6 -> {
                InferenceManager.Companion
                Unit
            }
            7 -> l0.m_2((p1 as Dp).a)
            else -> {
                // Clears every row of mind_day, and the finally block closes the statement even if
                // step throws.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM mind_day")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
