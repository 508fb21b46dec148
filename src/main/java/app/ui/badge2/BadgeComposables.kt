/*
 * Builds the badge UI in Compose: an info banner with a trailing pill button, a modal bottom sheet
 * and the sheet body. BadgeModal composes nothing when the badge is null, and otherwise shows
 * BadgeBottomSheet with visibility read from modalComponentState. The sheet first builds its
 * description as an AnnotatedString from one of two highlight sources. It then stacks the title,
 * image, description, an empty-badge notice, optional caller content and the buttons in a centered
 * column. Dismissing the sheet and pressing its close button both call the same onCloseClick.
 */
package app.ui.badge2

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.badges3.Badge
import app.dialog.AppModalBottomSheet
import app.formatting.formatVoucherValue
import modal.ModalComponentState
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalHighlightTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens
import app.ui.icons.RoundedIcon
import app.ui.testing.automationTag
import app.ui.text.highlightedText
import badges.logic2.BadgeChecks

/**
 * Lays out an icon, the text and a button in a full-width row drawn on the info background with
 * the large shape.
 */
@Composable
fun BadgeInfoBanner(
    text: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColors.current.infoBackground, LocalShapes.current.large),
    ) {
        Row(
            modifier = Modifier.padding(Dimens.screenPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RoundedIcon(
                backgroundColor = LocalColors.current.iconBackground,
                shape = LocalShapes.current.small,
                containerSize = Dimens.iconContainerSize,
                iconRes = 2131231448,
                iconSize = Dimens.iconSize,
            )
            Spacer(Modifier.width(Dimens.iconTextSpacing))
            Text(
                text = text,
                color = LocalColors.current.onInfoBackground,
                style = LocalTypography.current.label,
            )
            // Inside the Row this weighted spacer takes all leftover width, which pushes
            // BannerButton to the trailing edge whatever the text length.
            Spacer(Modifier.weight(1f))
            BannerButton(onClick, buttonText)
        }
    }
}

/**
 * The modifier order matters here. The background is drawn in the small shape, and clip comes
 * before clickable so the press ripple stays inside that shape. The padding comes after clickable,
 * so the padded area around the text also reacts to taps.
 */
@Composable
fun BannerButton(
    onClick: () -> Unit,
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier
            .background(LocalColors.current.infoButtonBackground, LocalShapes.current.small)
            .clip(LocalShapes.current.small)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.itemSpacing, vertical = Dimens.buttonVerticalPadding),
        color = LocalColors.current.onInfoBackground,
        textAlign = TextAlign.Center,
        style = LocalEmphasisTypography.current.label,
    )
}

/**
 * If badge is null nothing is composed, even when isVisible is true. onCloseClick serves both as
 * the dismiss request and as the sheet's close button.
 */
@Composable
fun BadgeModal(
    modifier: Modifier = Modifier,
    modalComponentState: ModalComponentState,
    @StringRes title: Int,
    primaryButtonText: String,
    badge: Badge?,
    onPrimaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    if (badge != null) {
        AppModalBottomSheet(
            modifier = modifier,
            isVisible = modalComponentState.isVisible.value,
            onDismissRequest = onCloseClick,
        ) {
            BadgeBottomSheet(
                badge = badge,
                title = title,
                primaryButtonText = primaryButtonText,
                onPrimaryButtonClick = onPrimaryButtonClick,
                onCloseClick = onCloseClick,
            )
        }
    }
}

@Composable
fun BadgeBottomSheet(
    modifier: Modifier = Modifier,
    badge: Badge,
    @StringRes title: Int,
    primaryButtonText: String,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    onPrimaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val badgeTitle = badge.title
    val badgeDescriptionHighlights = badge.descriptionHighlights
    val description = badge.description
    val isEmptyBadge = BadgeChecks.isEmpty(badge)
    // Because && binds tighter than ||, this branch runs when the highlight list is non-null and
    // non-empty, or when useDescriptionHighlights is true on its own. For example, a null list
    // with useDescriptionHighlights true reaches this branch and passes highlightedText an empty
    // list of styled parts.
    val descriptionText: AnnotatedString =
        if (badgeDescriptionHighlights != null && !badgeDescriptionHighlights.isEmpty() || badge.useDescriptionHighlights) {
            val text = description ?: ""
            val styledParts = (badgeDescriptionHighlights ?: emptyList()).map { highlight ->
                highlight to LocalHighlightTypography.current.body.copy(fontWeight = FontWeight.Bold)
            }
            highlightedText(text, styledParts)
        } else {
            val text = description ?: ""
            val styledParts = ArrayList<Pair<String, TextStyle>>()
            styledParts.add(
                badge.highlight to LocalHighlightTypography.current.body.copy(fontWeight = FontWeight.Bold),
            )
            val incentive = badge.incentive
            if (incentive != null) {
                val voucher = incentive.voucher
                val voucherValue = formatVoucherValue(voucher?.amount, voucher?.currency)
                styledParts.add(
                    voucherValue to LocalHighlightTypography.current.body.copy(fontWeight = FontWeight.Bold),
                )
            }
            highlightedText(text, styledParts)
        }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = if (badgeTitle != null && !badgeTitle.isBlank()) badgeTitle else stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalEmphasisTypography.current.heading,
        )
        Spacer(Modifier.height(Dimens.itemSpacing))
        // A missing animation URL is passed on as an empty string rather than null.
        BadgeImage(
            imageUrl = badge.imageUrl,
            animationUrl = badge.animationUrl ?: "",
            state = badge.state,
        )
        // descriptionText is built even when description is null, but it is shown only when
        // description is non-null.
        if (description != null) {
            Spacer(Modifier.height(Dimens.itemSpacing))
            Text(
                text = descriptionText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body,
            )
        }
        // The extra notice appears only for badges that BadgeChecks.isEmpty reports as empty.
        if (isEmptyBadge) {
            Spacer(Modifier.height(Dimens.itemSpacing))
            Text(
                text = stringResource(2131952092),
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.highlightText,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body,
            )
        }
        // Caller content runs in this Column's scope, between the description or notice and the
        // primary button.
        content?.invoke(this)
        Spacer(Modifier.height(Dimens.sectionSpacing))
        PrimaryButton(
            modifier = Modifier
                .automationTag("badges_bottom_sheet_primary_button")
                .fillMaxWidth(),
            text = primaryButtonText,
            onClick = onPrimaryButtonClick,
        )
        // The secondary close button appears only for empty or renravo badges. Otherwise the
        // sheet closes only by dismissal.
        if (isEmptyBadge || BadgeChecks.isRenravo(badge)) {
            Spacer(Modifier.height(Dimens.screenPadding))
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131953420),
                onClick = onCloseClick,
            )
        }
        // The closing spacer keeps bottom padding under whichever button comes last.
        Spacer(Modifier.height(Dimens.itemSpacing))
    }
}
