/*
 * Renders the body of the permission primer: an autoplaying video, a heading and description from
 * string resources, then a list of icon rows built from content.infoItems. PermissionsContent
 * walks that list and draws each entry with LabeledRow, resolving the title and description
 * resources as it composes. The only state it keeps is the video player state remembered inside
 * PermissionsContent.
 */
package app.permissions

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import ui.dimens.LayoutSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.AspectRatioFrameLayout
import app.player.state.rememberVideoPlayerState
import app.player2.VideoPlayer
import enablecamera.PermissionPrimerContentUiState
import enablecamera.bottomSheetModifier

/**
 * Draws one info row: an icon in a themed rounded box beside a column with the title above the
 * description, all aligned to the top.
 */
@Composable
fun LabeledRow(iconRes: Int, title: String, description: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Modifier order matters here. Size and then background paint the whole LARGE_SIZE box,
        // and the padding after them insets only the icon, so putting padding before background
        // would shrink the coloured area. A null contentDescription leaves the icon out of
        // accessibility, and the text beside it carries the meaning.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(LayoutSizes.LARGE_SIZE.dp)
                .background(
                    color = ThemeLocals.colors.current.iconBackground,
                    shape = ThemeLocals.shapes.current.radiusL,
                )
                .padding(Dimens.sizeEight),
        )
        // A start padding of sizeTwelve separates the text from the icon box.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = Dimens.sizeTwelve,
            ),
        ) {
            Text(
                text = title,
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.titleTypography.current.bodyMedium,
            )
            Text(
                text = description,
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.bodyTypography.current.bodyMedium,
            )
        }
    }
}

@Composable
internal fun PermissionsContent(content: PermissionPrimerContentUiState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The remembered state starts playback as soon as the player appears and survives
        // recomposition. Position updates are ignored.
        val playerState = rememberVideoPlayerState(startPlaying = true, onPositionChanged = {})
        val videoUrl = "https://cdn.example/assets/assets/video/member_app/cv/permissions/ma_cv_camerapermissions.mp4"

        // Fit mode keeps the whole video frame visible within the sheet modifier's bounds and
        // fills leftover space with the theme background colour. The overlay is empty and taps do
        // nothing.
        VideoPlayer(
            modifier = bottomSheetModifier(),
            backgroundColor = ThemeLocals.colors.current.background.toArgb(),
            uri = videoUrl,
            state = playerState,
            overlay = {},
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
            onClick = {},
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(top = Dimens.spacingTinyAlias)
                .padding(horizontal = Dimens.sizeSixteen),
        ) {
            Text(
                text = stringResource(R.string.enable_camera_description),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.headingTypography.current.labelLarge,
            )
            Spacer(modifier = Modifier.height(Dimens.sizeEight))
            val descriptionText = stringResource(R.string.enable_camera_description_list)
            Text(
                text = descriptionText,
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.bodyTypography.current.bodyMedium,
            )

            // Each row is keyed by its title resource, so Compose tracks rows by identity rather
            // than position when the list changes. The spacer inside the key adds spacing before
            // every row, the first one included.
            content.infoItems.forEach { item ->
                key(item.titleRes) {
                    Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
                    LabeledRow(
                        iconRes = item.iconRes,
                        title = stringResource(item.titleRes),
                        description = stringResource(item.descriptionRes),
                    )
                }
            }
        }
    }
}
