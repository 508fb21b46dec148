/*
 * SwitchLambda packs several one-argument functions into one class: kind picks the branch, first
 * and second are the values captured at construction, and arg is the value passed on each call.
 * Each branch casts these to the types it needs, so a mismatched kind or argument throws
 * ClassCastException. Kinds 0 to 3 act for their side effects and return Unit; every other kind
 * returns the result of m0_2.
 */
package app.gradient

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.sqlite.SQLiteConnection
import app.ui.textfields.EmailTextFieldState
import app.ui.state2.e_2
import app.ui.state2.i_2
import health.dao.HealthDataDaoImpl
import x0.m0_2

// Several small lambdas sharing one class; kind selects which body runs.
class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // kind never changes after construction, and any value outside 0 to 3, negatives included,
        // reaches the else branch.
        when (kind) {
            0 -> {
                val colorStops = first as ArrayList<Pair<Float, Color>>
                val progress = second as State<Float>
                // For example, with progress 0.25 on an 800-pixel-high canvas, the centre sits at
                // y 200 and the radius is 800.
                val scope = arg as DrawScope
                // Radial gradient centred horizontally, moving down with the progress value.
                scope.drawRect(
                    brush = Brush.radialGradient(
                        *colorStops.toTypedArray(),
                        center = Offset(scope.size.width / 2.0f, progress.value * scope.size.height),
                        radius = scope.size.height
                    )
                )
                return Unit
            }
            1 -> {
                val dao = first as HealthDataDaoImpl
                val entities = second as List<*>
                val connection = arg as SQLiteConnection
                dao.insertAdapter.C(connection, entities)
                return Unit
            }
            2 -> {
                val fieldState = first as EmailTextFieldState
                val onValueChange = second as (String) -> Unit
                val text = arg as String
                // The field state takes the new text before onValueChange is called with that same
                // text.
                fieldState.updateText(text)
                onValueChange(text)
                return Unit
            }
            3 -> {
                val onSelect = first as () -> Unit
                val selectedIndex = second as MutableIntState
                val index = arg as Int
                // onSelect runs before the index is handed to selectedIndex.
                onSelect()
                selectedIndex.e(index)
                return Unit
            }
            else -> {
                val parent = first as i_2
                val holder = second as e_2
                val map = arg as Map<*, *>
                // Only this branch returns a value other than Unit.
                return m0_2(parent, map, holder)
            }
        }
    }
}
