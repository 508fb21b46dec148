/*
 * Shows a rating control: an optional caption above a star rating, both centred in a column. The
 * caller holds the rating; taps are passed out through the callback and nothing is stored here, so
 * the stars change only when the caller passes a new rating.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.chip.ChipLabel
import app.ui.dimens11.Dimens
import app.ui.components4.StarRating
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun QualityRating(
    modifier: Modifier = Modifier,

    rating: Int,
    label: String? = null,
    textStyle: TextStyle = LocalAppTypography.current.body,
    color: Color = LocalAppColors.current.defaultText,
    items: List<ChipLabel>? = null,
    enabled: Boolean,

    onQualityRatingChanged: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null label drops both the caption and the spacer below it, so the stars sit directly
        // at the top.
        label?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle,
                color = color,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(Dimens.labelSpacing))
        }
        // All values and the callback are passed straight to the stars.
        StarRating(
            items = items,
            enabled = enabled,
            rating = rating,
            onRatingChanged = onQualityRatingChanged,
        )
    }
}
