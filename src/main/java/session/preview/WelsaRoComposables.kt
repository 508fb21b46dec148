/*
 * Draws the session preview screen as a column with an image, the name, the duration, the
 * description and a start button held at the bottom. The image loads from the state's URL. Until
 * it loads, SessionTypeIcon stands in and picks one of two drawables depending on whether the
 * session type is movement. Content keeps no state of its own and takes both the UI state and the
 * click callback from its caller.
 */
package session.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import com.talratix.guarda.domain.session.BloomSessionType

/**
 * Sets the side length of the placeholder icon only; the loaded AsyncImage does not use this size.
 */
val imageSize = 128.dp

@Composable
fun SessionTypeIcon(
    type: BloomSessionType
) {
    // The clip comes after size, so the square gets the same rounded corners as the loaded image.
    val iconModifier = Modifier.size(imageSize)
        .clip(LocalShapes.current.radiusL)
    Image(
        painter = painterResource(
            if (type.isMovement()) {
                2131231696
            } else {
                2131231695
            }
        ),
        contentDescription = null,
        modifier = iconModifier,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun Content(
    modifier: Modifier,
    uiState: OtherWelsaRoUiState,
    onStartButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(Dimens.sizeMedium + Dimens.sizeEight))

        // Uses the same corner clip as the placeholder, so the shape stays the same when the
        // loaded image replaces the icon.
        AsyncImage(
            Modifier.clip(LocalShapes.current.radiusL),
            uiState.imageUrl,
            placeholderContent = { SessionTypeIcon(uiState.sessionType) }
        )

        Spacer(Modifier.height(Dimens.sizeXL + Dimens.sizeEight))

        Text(
            text = uiState.name,
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTitleTypography.current.large
        )

        Spacer(Modifier.height(Dimens.sizeEight))

        // The duration is passed as the format argument, so this string resource must accept an
        // integer; the view model fills it with the value rounded by roundToHours.
        Text(
            text = stringResource(
                2131966787,
                uiState.duration
            ),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.medium
        )

        Spacer(Modifier.height(Dimens.spacingTinyAlias))

        Text(
            text = uiState.description,
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.small
        )

        // Inside the Column, weight 1f takes all leftover height and pushes the button to the
        // bottom, which works because the Column fills the maximum size.
        Spacer(Modifier.weight(1f))

        ActionButton(
            modifier = Modifier.padding(Dimens.spacingNone),
            buttonText = stringResource(2131969072),
            onButtonClick = onStartButtonClick
        )
    }
}
