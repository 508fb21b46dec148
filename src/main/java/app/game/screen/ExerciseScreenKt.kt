/*
 * Wraps RoundedCardContent in a rounded card and hands it the progress target, icon and label in
 * the order that function expects.
 */
package app.game.screen

import androidx.compose.runtime.Composable
import app.ui.card.CardWithRoundedCorners

@Composable
fun ExerciseScreen(
    iconResId: Int,
    labelResId: Int,
    progressTarget: Int,
) {
    CardWithRoundedCorners {
        RoundedCardContent(
            progressTarget,
            iconResId,
            labelResId,
        )
    }
}
