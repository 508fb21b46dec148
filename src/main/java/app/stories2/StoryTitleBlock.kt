/*
 * Lays out one release note as an optional image, title and description in a centred column,
 * scaled to the measured screen size. Screens at or below the compact height breakpoint get the
 * medium title and body styles instead of the large ones. Blank text and any image URL that is
 * empty or fails isValidUrl are left out. The layout depends on what remains: only text or only
 * the image is centred vertically, and the image grows when there is no text.
 */
package app.stories2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import app.breakpoints.ScreenBreakpoints
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.pair.isValidUrl

@Composable
fun StoryTitleBlock(
    modifier: Modifier,
    title: String?,
    description: String?,
    imageUrl: String?,
    screenSize: DpSize,
) {
    val isCompactScreen = screenSize.height <= ScreenBreakpoints.compactHeight
    // Checking for an empty value first means isValidUrl only sees a non-empty string.
    val shouldShowImage = !imageUrl.isNullOrEmpty() && imageUrl.isValidUrl()
    val isTitleBlank = title.isNullOrBlank()
    val isDescriptionBlank = description.isNullOrBlank()
    // Centered when all parts are shown or only the image is
    val isCentered = (!shouldShowImage && !isTitleBlank && !isDescriptionBlank) ||
        (shouldShowImage && isTitleBlank && isDescriptionBlank)
    // At a height of 800 dp, an image with no text is 440 dp square, and an image with any text is
    // 360 dp. This depends only on the text, not on whether the image is shown.
    val imageSize = screenSize.height * (if (isTitleBlank && isDescriptionBlank) 0.55f else 0.45f)

    val (titleStyle, descriptionStyle) = if (isCompactScreen) {
        LocalHeadingTypography.current.titleMedium to LocalBodyTypography.current.bodyMedium
    } else {
        LocalHeadingTypography.current.titleLarge to LocalBodyTypography.current.bodyLarge
    }

    // Every other mix, such as an image with only a title, stacks from the top.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = if (isCentered) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (shouldShowImage) {
            // The empty loading and placeholder slots leave the square blank until the image
            // loads.
            AsyncImage(
                modifier = Modifier.size(imageSize),
                model = imageUrl,
                loadingContent = {},
                placeholderContent = {},
            )
            Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        }

        // A title made only of whitespace is dropped together with its spacer. A shown title keeps
        // its spacer even when no description follows.
        val visibleTitle = if (title.isNullOrBlank()) null else title
        if (visibleTitle != null) {
            Text(
                text = visibleTitle,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleStyle,
            )
            Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        }

        val visibleDescription = if (description.isNullOrBlank()) null else description
        if (visibleDescription != null) {
            // The description is capped at four lines whenever imageUrl is non-empty, even if it
            // fails isValidUrl and no image is drawn. Otherwise it has no line limit.
            Text(
                text = visibleDescription,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (imageUrl.isNullOrEmpty()) Int.MAX_VALUE else 4,
                style = descriptionStyle,
            )
        }
    }
}
