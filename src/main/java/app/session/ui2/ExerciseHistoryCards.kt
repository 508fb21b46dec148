/*
 * Renders a tappable card for an exercise video, made of a fixed-height thumbnail area and an
 * optional description below it. showVideoInfoCard builds the card container and calls
 * showVideoTitle for the thumbnail, which layers a centred play icon over a remote image. Tapping
 * anywhere on the card passes videoUrl to the caller's playVideo callback. Colours, shapes and
 * typography are read from composition locals.
 */
package app.session.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import historydimens.HistoryDimens
import app.i18n.localizedText
import app.ui.image.RemoteImage
import shimmer.shimmerModifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalContentTypography

@Composable
fun showVideoTitle(title:String?){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(HistoryDimens.thumbnailHeight)
            .background(LocalAppColors.current.thumbnailBackground),
        contentAlignment = Alignment.Center
    ) {
        // The title argument is used as the image URL. ContentScale.Inside scales the image down
        // to fit but never up. The DstOver filter paints the thumbnail background colour behind
        // the image, so its transparent areas match the surrounding box.
        RemoteImage(
            url = title,
            contentScale = ContentScale.Inside,
            placeholder = VideoThumbnailDefaults.placeholder,
            colorFilter = BlendModeColorFilter(LocalAppColors.current.thumbnailBackground, BlendMode.DstOver),
        )
        // Play icon drawn over the thumbnail
        Image(
            painter = painterResource(2131231477),
            contentDescription = null,
            modifier = Modifier.size(HistoryDimens.playIconSize).align(Alignment.Center)
        )
    }
}

@Composable
fun showVideoInfoCard(showPlaceholder: Boolean, description:String, title:String?, videoUrl: String, playVideo: (String) -> Unit){
    // clip comes before clickable, so the touch indication stays inside cardShape. The click fires
    // whatever the value of showPlaceholder is.
    Column(modifier = Modifier
        .testTag("exercise_history_video_info_card")
        .fillMaxWidth()
        .padding(horizontal = Dimens.contentSpacing)
        .shimmerModifier(showPlaceholder, LocalAppShapes.current.cardShape)
        .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.cardShape)
        .clip(LocalAppShapes.current.cardShape)
        .clickable { playVideo(videoUrl) }
    ) {
        showVideoTitle(title)
        // A blank or whitespace-only description drops the text block entirely, leaving the card
        // as just the thumbnail.
        if (description.isNotBlank()) {
            // The description goes through localizedText and is cut to three lines with an
            // ellipsis.
            Text(
                text = localizedText(description),
                modifier = Modifier
                    .testTag("exercise_history_video_description")
                    .fillMaxWidth()
                    .padding(Dimens.contentSpacing),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = LocalContentTypography.current.body,
            )
        }
    }
}
