package app.ui.components4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Stacks the items from the top and pins the last one to the bottom.
class StartArrangement : Arrangement.Vertical {
    override val spacing = 0.dp

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        var startPosition = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = startPosition
            startPosition += size
        }
        // Moves only the last item so its bottom edge meets totalSize. An empty sizes array makes
        // last() throw.
        outPositions[sizes.lastIndex] = totalSize - sizes.last()
    }
}
