/*
 * Hands the two colors to Brush.a_2.a as one list, in order, and returns its result as Any?.
 */
package app.pair

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color


object PositionPairMapper : (Color, Color) -> Any? {
    override fun invoke(first: Color, second: Color): Any? {
        return Brush.a_2.a(Brush.Companion, listOf(first, second), 0.0f, 0.0f, 14)
    }
}
