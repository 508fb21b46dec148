/*
 * Lays out the text and picture part of the chat header: ChatPictureHeader places an optional
 * picture carousel before the title lines, and ChatTitleLines picks which title and subtitle
 * strings to show from ChatHeaderInfo. Each line is rendered only when its source fields are
 * present. A null info, or one with none of those fields set, yields an empty column.
 */
package app.chat.header

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui.compose9.ImageCarousel
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypographyPrimary
import app.compose.screen.ThemeLocals.LocalTypographySecondary

@Composable
fun ChatPictureHeader(
    modifier: Modifier = Modifier,
    showPictures: Boolean,
    chatPictureUrls: List<String>,
    chatHeaderInfo: ChatHeaderInfo?,
    maxPictures: Int,
    pictureSize: Dp,
    pictureOverlap: Dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showPictures) {
            ImageCarousel(
                pictureUrls = chatPictureUrls,
                maxPictures = maxPictures,
                pictureOverlap = pictureOverlap,
                pictureSize = pictureSize,
            )
        }
        // The spacer is added even when pictures are hidden, so the titles are always indented by
        // sizeEight from the start of the row.
        Spacer(Modifier.width(Dimens.sizeEight))
        ChatTitleLines(
            chatHeaderInfo = chatHeaderInfo,
        )
    }
}

@Composable
fun ChatTitleLines(
    chatHeaderInfo: ChatHeaderInfo?,
    titleStyle: TextStyle = LocalTypographyPrimary.current.bodyMedium,
    subtitleStyle: TextStyle = LocalTypographySecondary.current.bodySmall,
    titleColor: Color = LocalAppColors.current.textPrimary,
    subtitleColor: Color = LocalAppColors.current.textPrimary,
    maxTitleLines: Int = 1,
    maxSubtitleLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
) {
    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title line appears only when title or ptoFullName is set. Title wins over
        // ptoFullName, so with title null and ptoFullName set, the full name is shown.
        if (chatHeaderInfo?.let { it.ptoFullName != null || it.title != null } == true) {
            val title = chatHeaderInfo?.title ?: chatHeaderInfo?.ptoFullName ?: ""
            Text(
                text = title,
                color = titleColor,
                overflow = overflow,
                maxLines = maxTitleLines,
                style = titleStyle,
            )
        }
        // A subtitle line appears when subtitle is set or when both time-off fields are set. For
        // example, ptoFinishDate set with ptoFirstName null falls back to subtitle, and if
        // subtitle is also null no line is drawn.
        if (chatHeaderInfo?.let {
                it.subtitle != null || (it.ptoFinishDate != null && it.ptoFirstName != null)
            } == true
        ) {
            // The time-off text takes precedence over the plain subtitle
            val subtitle =
                if (chatHeaderInfo?.ptoFinishDate != null && chatHeaderInfo.ptoFirstName != null) {
                    // The first name and finish date are inserted as the resource string's two
                    // format arguments, in that order.
                    stringResource(
                        R.string.chat_header_pto_subtitle,
                        chatHeaderInfo.ptoFirstName,
                        chatHeaderInfo.ptoFinishDate,
                    )
                } else {
                    chatHeaderInfo?.subtitle ?: ""
                }
            Text(
                text = subtitle,
                color = subtitleColor,
                overflow = overflow,
                maxLines = maxSubtitleLines,
                style = subtitleStyle,
            )
        }
    }
}
