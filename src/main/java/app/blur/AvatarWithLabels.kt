/*
 * Shows a remote image cropped to a circle beside a column of up to two text lines, each drawn
 * only when its string is non-null. The subtitle comes first, in title typography and capped at
 * two lines. The title follows in subtitle typography with no line cap. A fixed spacer separates
 * the image from the text.
 */
package app.blur

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import image.RemoteImage
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSubtitleTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun AvatarWithLabels(
    modifier: Modifier,
    size: Float,
    url: String,
    title: String?,
    subtitle: String?,
) {
    // The row fills the available width, and top alignment keeps the image level with the first
    // text line when the text wraps.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The size is read as dp, so 48f gives a 48.dp square cropped into the circle, and the
        // shared profileIcon lambda is passed as the placeholder.
        RemoteImage(
            Modifier.size(size.dp),
            url,
            CircleShape,
            ContentScale.Crop,
            placeholder = ImageLambdaHolder.profileIcon,
        )
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Column {
            subtitle?.let {
                Text(
                    text = it,
                    style = LocalTitleTypography.current.regular,
                    color = LocalAppColors.current.primary,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                )
            }
            // The spacer sits inside the let block, so a null title adds no gap under the
            // subtitle.
            title?.let {
                Spacer(modifier = Modifier.height(Dimens.sizeFour))
                Text(
                    text = it,
                    style = LocalSubtitleTypography.current.regular,
                    color = LocalAppColors.current.primary,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
