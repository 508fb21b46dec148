/*
 * Renders one badge tile driven by a BadgesViewModel. BadgesScreen collects the view model's
 * one-shot flows: each Badge from actionFlow opens a bottom sheet, and each eventFlow emission
 * shows an error toast. It reads the view model's state and passes flattened, defaulted fields to
 * BadgeContent. BadgeContent stacks a spacer, the icon, a spacer, a title and a final spacer in a
 * clickable column whose taps go back to the view model. provideBadgesViewModel gets or creates a
 * Hilt view model keyed by the badge.
 */
package app.badges6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.badges3.Badge
import app.compose.screen.ThemeLocals
import app.dimens.BadgeDimens
import app.events.ObserveAsEvents
import app.icons.BadgeIcon
import extensions.orFalse

@Composable
internal fun BadgesScreen(
    modifier: Modifier = Modifier,
    viewModel: BadgesViewModel,
    topPadding: Dp,
    middlePadding: Dp = BadgeDimens.MiddlePadding,
    bottomPadding: Dp = BadgeDimens.TextWidth,
    paddingValues: PaddingValues = PaddingValues(
        start = BadgeDimens.HorizontalPadding,
        end = BadgeDimens.HorizontalPadding,
    ),
    startPadding: Dp,
    endPadding: Dp,
    iconSize: Dp,
    titleStyle: TextStyle = ThemeLocals.LocalTypography.current.caption,
    bodyStyle: TextStyle = ThemeLocals.LocalTypography.current.caption,
    onShowBottomSheet: (Badge) -> Unit,
    onShowErrorToast: () -> Unit,
) {
    // Both flows come from channels, so each value reaches one collector once; the Unit from
    // eventFlow carries nothing and is ignored.
    ObserveAsEvents(viewModel.actionFlow) { onShowBottomSheet(it) }
    ObserveAsEvents(viewModel.eventFlow) { onShowErrorToast() }
    // The delegated read subscribes this composable to the state holder, so it recomposes whenever
    // the view model assigns a new state value.
    val uiState by viewModel.state
    // orEmpty turns a missing decoration or translated name into an empty string.
    BadgeContent(
        modifier = modifier,
        isLoading = uiState.isLoading,
        imageUrl = uiState.imageUrl,
        achieved = uiState.achieved.orFalse(),
        decoration = uiState.decoration.orEmpty(),
        title = uiState.nameTranslated.orEmpty(),
        topPadding = topPadding,
        middlePadding = middlePadding,
        bottomPadding = bottomPadding,
        paddingValues = paddingValues,
        startPadding = startPadding,
        endPadding = endPadding,
        iconSize = iconSize,
        titleStyle = titleStyle,
        bodyStyle = bodyStyle,
        onClick = viewModel::onBadgeClick
    )
}

@Composable
private fun BadgeContent(
    modifier: Modifier,
    isLoading: Boolean,
    title: String,
    achieved: Boolean,
    imageUrl: String?,
    decoration: String,
    topPadding: Dp,
    middlePadding: Dp,
    bottomPadding: Dp,
    paddingValues: PaddingValues,
    startPadding: Dp,
    endPadding: Dp,
    iconSize: Dp,
    titleStyle: TextStyle,
    bodyStyle: TextStyle,
    onClick: () -> Unit,
) {
    // Achieved badges use the title style, locked ones the body style.
    val (textStyle, textColor) = if (achieved) {
        titleStyle to ThemeLocals.LocalColors.current.textPrimary
    } else {
        bodyStyle to ThemeLocals.LocalColors.current.textSecondary
    }
    // The caller's modifier comes first; padding is applied before clickable, so the padded margin
    // is not part of the tap area.
    Column(
        modifier = modifier.then(
            Modifier
                .wrapContentSize()
                .padding(paddingValues)
                .clickable(onClick = onClick)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding parameters are used by position here: startPadding and endPadding are spacer
        // heights around the icon, topPadding and middlePadding go to BadgeIcon, bottomPadding is
        // the title width and iconSize the bottom spacer.
        Spacer(Modifier.height(startPadding))
        // A null imageUrl reaches BadgeIcon as an empty string.
        BadgeIcon(imageUrl.orEmpty(), isLoading, decoration, achieved, topPadding, middlePadding)
        Spacer(Modifier.height(endPadding))
        // The title is centred in a fixed width, capped at two lines and ellipsized beyond that.
        Text(
            text = title,
            modifier = Modifier.width(bottomPadding),
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle,
        )
        Spacer(Modifier.height(iconSize))
    }
}

@Composable
internal fun provideBadgesViewModel(
    badge: Badge?,
    badgeId: String,
): BadgesViewModel {
    // Kotlin's hashCode on a null badge gives 0, so the key is then "0". Badges with equal hash
    // codes share one view model within the same owner, and badgeId plays no part in the key.
    val key = badge.hashCode().toString()
    // The factory lambda runs only when no view model is stored under this key yet.
    return hiltViewModel<BadgesViewModel, BadgesViewModel.Factory>(key = key) { factory ->
        factory.create(
            badge = badge,
            badgeId = badgeId,
        )
    }
}
