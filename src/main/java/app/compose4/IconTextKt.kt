/*
 * Draws a small icon beside single-line text in a vertically centered row. Text color and icon
 * tint are set separately. color applies only to the text, and colorFilter, which is null by
 * default, is the only way to tint the image. Callers that pass only color therefore keep the
 * drawable's own colors, as ExerciseItem's target icon does.
 */
package app.compose4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import colors.AppColors
import app.typography.Typography as AppTypography
import app.ui.dimens11.Dimens
import app.ui.sizes.ExerciseSizes

@Composable
fun IconText(
    icon: Int,
    text: String,
    color: Color = AppColors.current.labelText,
    colorFilter: ColorFilter? = null,
    spacing: Dp = Dimens.Padding
) {
    Row (
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
        ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(ExerciseSizes.iconSize),
            colorFilter = colorFilter
        )
        // Long text is cut to a single line with an ellipsis.
        Text(
            text = text,
            style = AppTypography.current.bodySmall,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
