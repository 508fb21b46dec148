/*
 * Draws the star rating row from the feedback state this instance was built with. The current
 * value comes from cysaRexData.stars, the upper bound from the rating config, and editability from
 * the data. Each rating change is passed to onSelect as an Int; the held state itself never
 * changes.
 */
package app.oncall.feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.ui.rating.RatingBar
import app.compose.screen.ThemeLocals.LocalTypography

internal class FeedbackItemLambda(
    private val state: CysaRexUiState,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val ratingName = stringResource(2131966959)
        val feedbackData = state.cysaRexData
        val ratingValue = feedbackData.stars
        RatingBar(
            Modifier.padding(horizontal = Dimens.spacingMedium),
            ratingValue,
            ratingName,
            LocalTypography.current.subtitle,
            maxRating = state.cysaRexRatingConfig.maxStars,
            isEditable = feedbackData.isEditable,
            onRatingChange = onSelect,
        )
    }
}
