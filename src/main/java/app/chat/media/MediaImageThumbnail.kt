/*
 * Shows an image attachment cropped to fill its box, with overlays chosen by media status: a play
 * icon for THUMBNAIL and a centered spinner for DOWNLOADING. While the image itself loads, another
 * spinner appears unless the download spinner is already showing, so only one is visible at a
 * time. A failed load leaves a plain fill in the secondary background color.
 */
package app.chat.media

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.ui.image.NetworkImage
import com.talratix.guarda.chat.ui.media.MediaStatus

@Composable
fun ImageThumbnail(
    modifier: Modifier = Modifier,
    image: Any,
    mediaStatus: MediaStatus?,
    contentDescription: String?
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        NetworkImage(
            modifier = Modifier.fillMaxSize(),
            model = image,
            contentScale = ContentScale.Crop,
            loading = {
                // The download indicator below already covers the downloading state
                if (mediaStatus != MediaStatus.DOWNLOADING) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimens.progressIndicatorSize),
                        color = ThemeLocals.LocalAppColors.current.textPrimary,
                        strokeWidth = Dimens.progressIndicatorStrokeWidth
                    )
                }
            },
            error = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ThemeLocals.LocalAppColors.current.backgroundSecondary)
                )
            },
            contentDescription = contentDescription
        )
        // THUMBNAIL status draws the play icon over the image, centered by the Box's alignment.
        if (mediaStatus == MediaStatus.THUMBNAIL) {
            Image(
                painter = painterResource(R.drawable.ic_circular_play),
                contentDescription = null,
                modifier = Modifier.size(Dimens.playIconSize)
            )
        }
        // This spinner is drawn after the image and play icon, so it sits on top of them. Its
        // size, color and stroke match the loading spinner, so the two look the same.
        if (mediaStatus == MediaStatus.DOWNLOADING) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize),
                color = ThemeLocals.LocalAppColors.current.textPrimary,
                strokeWidth = Dimens.progressIndicatorStrokeWidth
            )
        }
    }
}
