/*
 * Builds a vertical-only offset from the pager's h() minus a fixed offset, read as dp and
 * converted to whole pixels.
 */
package app.enrollment.ui3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import t0.q_2

class TrainerOffsetModifier(
    private val pagerState: q_2,
    private val offset: Float
) : (Density) -> IntOffset {

    override fun invoke(densityScope: Density) =
        IntOffset(
            x = 0,
            y = with(densityScope) { (pagerState.h() - offset).dp.toPx() }.toInt()
        )
}
