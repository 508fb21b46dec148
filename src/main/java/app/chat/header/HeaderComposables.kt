/*
 * Builds the chat screen's header pieces in Jetpack Compose: a surface that stacks a
 * status-bar-aware app bar over an optional divider, a wrapper that hands header state and display
 * options through to HeaderScreenContent inside a SelectableIconButton, a centered loading
 * placeholder, and a row that lays a content slot beside an optional avatar list. Colours and
 * sizes default to the theme locals and Dimens, so callers override only what differs.
 * WeightedListRow delegates the avatars to AvatarList.
 */
package app.chat.header

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.TopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.compose9.SelectableIconButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypographyTertiary
import com.talratix.guarda.chat.ui.components.header.HeaderState

/**
 * The Column keeps the divider directly under the app bar; the caller's modifier applies to the
 * whole stack, while the app bar itself always fills the width.
 */
@Composable
fun ChatHeaderSurface(
    modifier: Modifier,
    backgroundColor: Color,
    dividerColor: Color,
    dividerThickness: Dp?,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Status-bar insets push the content below the system bar, and the horizontal padding from
        // Dimens applies to whatever the content slot draws.
        TopAppBar(
            windowInsets = WindowInsets.statusBars,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = backgroundColor,
            elevation = Dimens.headerElevation,
            contentPadding = PaddingValues(horizontal = Dimens.headerHorizontalPadding),
        ) {
            content()
        }
        // The divider is only drawn when a thickness is given
        if (dividerThickness != null) {
            HorizontalDivider(
                thickness = dividerThickness,
                color = dividerColor,
            )
        }
    }
}

/**
 * Passes enabled and onClose to SelectableIconButton and every display option through unchanged to
 * HeaderScreenContent, together with onDismiss. The colour defaults are read from LocalAppColors
 * at composition time, so they follow the current theme. Passing null for dividerThickness drops
 * the divider, and maxPictures defaults to 3.
 */
@Composable
internal fun HeaderStateContent(
    modifier: Modifier = Modifier,
    state: HeaderState,
    headerBackgroundColor: Color = LocalAppColors.current.headerBackground,
    dividerColor: Color = LocalAppColors.current.divider,
    dividerThickness: Dp? = Dimens.dividerThickness,
    maxPictures: Int = 3,
    pictureSize: Dp = Dimens.headerPictureSize,
    pictureOverlap: Dp = Dimens.sizeTen,
    showPictures: Boolean,
    chatPictureUrls: List<String>,
    chatHeaderInfo: ChatHeaderInfo?,
    enabled: Boolean,
    avatars: List<AvatarItem>?,
    trailingItems: List<Any>?,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
) {
    SelectableIconButton(
        modifier = modifier,
        enabled = enabled,
        onClose = onClose,
    ) {
        HeaderScreenContent(
            backgroundColor = headerBackgroundColor,
            dividerColor = dividerColor,
            dividerThickness = dividerThickness,
            state = state,
            avatars = avatars,
            trailingItems = trailingItems,
            showPictures = showPictures,
            chatPictureUrls = chatPictureUrls,
            chatHeaderInfo = chatHeaderInfo,
            maxPictures = maxPictures,
            pictureSize = pictureSize,
            pictureOverlap = pictureOverlap,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Shows a spinner and the loading string side by side, centered across the full width, both in the
 * theme's primary text colour.
 */
@Composable
fun EmptyChatPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.loaderSize),
            color = LocalAppColors.current.textPrimary,
            strokeWidth = Dimens.loaderStrokeWidth,
        )
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        Text(
            text = stringResource(R.string.chat_header_loading),
            color = LocalAppColors.current.textPrimary,
            style = LocalTypographyTertiary.current.bodyMedium,
        )
    }
}

@Composable
fun WeightedListRow(
    modifier: Modifier = Modifier,
    avatars: List<AvatarItem>?,
    contentPicture: @Composable BoxScope.() -> Unit,
) {
    // With avatars null the row holds only the content box, which keeps its own width at the
    // start. With a list, even an empty one, the box is weighted and the avatars sit at the end
    // after a gap.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content only takes the remaining width when avatars follow it
        Box(modifier = if (avatars != null) Modifier.weight(1f) else Modifier) {
            contentPicture()
        }
        if (avatars != null) {
            Spacer(modifier = Modifier.width(Dimens.sizeTen))
            AvatarList(avatars = avatars)
        }
    }
}
