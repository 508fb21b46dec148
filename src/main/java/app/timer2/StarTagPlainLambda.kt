/*
 * Builds a composable lambda that takes a modifier and renders a ComponentCard with the given
 * elevation, shape, style and click handler, passing null or false for its other arguments,
 * holding SecondaryComponentBody sized by contentSize.
 */
package app.timer2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import components.ComponentCard
import styles.CardStyle

/**
 * Content for the secondary component slot: a [ComponentCard] showing [SecondaryComponentBody].
 */
fun StarTagPlainLambda(
    elevation: Dp,
    shape: Shape,
    style: CardStyle,
    onClick: () -> Unit,
    contentSize: Float
): @Composable (Modifier) -> Unit = { secondaryComponentModifier ->
    ComponentCard(
        secondaryComponentModifier,
        null,
        elevation,
        shape,
        style,
        false,
        onClick,
        null,
        null
    ) {
        SecondaryComponentBody(contentSize)
    }
}
