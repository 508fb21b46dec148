/*
 * Renders a rounded card in the given background color whose body is built by RoundedCardContent
 * from the elevation, index, title and star flag.
 */
package app.game.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.assessment.card.CardWithRoundedCorners

@Composable
internal fun cardWithTitle(modifier: Modifier = Modifier, title: String, index: Int = 2, elevation: Float, enableStars: Boolean, backgroundColor: Color) {
    CardWithRoundedCorners(
        modifier = modifier,
        color = backgroundColor,
        content = RoundedCardContent(elevation, index, title, enableStars),
    )
}
