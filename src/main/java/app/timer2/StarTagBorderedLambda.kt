/*
 * Builds a composable lambda that takes a modifier and renders a ComponentCard with the given
 * elevation, shape, style and click handler, passing null or false for its other arguments, and
 * fills the card with MainComponentBody.
 */
package app.timer2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import components.ComponentCard
import styles.CardStyle

/**
 * Content for the main component slot: a [ComponentCard] showing [MainComponentBody].
 */
fun StarTagBorderedLambda(
    elevation: Dp,
    shape: Shape,
    style: CardStyle,
    onClick: () -> Unit,
    contentSize: Float,
    contentCount: Int
): @Composable (Modifier) -> Unit = { mainComponentModifier ->
    ComponentCard(
        mainComponentModifier,
        null,
        elevation,
        shape,
        style,
        false,
        onClick,
        null,
        null
    ) {
        // contentSize and contentCount are fixed when the lambda is built.
        MainComponentBody(contentSize, contentCount)
    }
}
