/*
 * Builds two pieces of Compose UI for a walkthrough screen. walkthroughPreferencesStep adds items
 * to a lazy list: an optional intro text, then a card with a gradient border, a lock header and
 * the locked-fields text. animatedLabelRow returns a composable lambda that shows an icon beside a
 * label, and the label animates when its text changes. The two functions share no state and do not
 * depend on being called in any order.
 */
package app.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.dimens11.Dimens
import app.ui.common.getLocalAppColors
import app.ui.common.getLocalTypography
import app.ui.common.getLocalDimens
import app.ui.common.getLocalTextStyles
import app.compose.screen.ThemeLocals.LocalAppPalette

/**
 * Because this extends LazyListScope, it must be called inside a LazyColumn or LazyRow content
 * block, not from ordinary composable code. It adds two items when highlightText is non-null and
 * one item otherwise.
 */
internal fun LazyListScope.walkthroughPreferencesStep(highlightText: String?, lockedFieldsText: String) {
    // Only null skips the section, so an empty string still adds an item with no text.
    if (highlightText != null) {
        item {
            OptionalTextSection(
                text = highlightText,
                topPadding = Dimens.spacingNone,
                bottomPadding = Dimens.spacingNone,
            )
        }
    }

    // Highlight the locked fields
    item {
        // Highlight Box Container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.sizeSixteen, top = Dimens.sectionTopPadding, end = Dimens.sizeSixteen)
                .background(getLocalAppColors().cardBackground, getLocalTypography().cardShape)
                .border(
                    Dimens.sizeOneAlias,
                    Brush.linearGradient(
                        listOf(
                            getLocalAppColors().gradientStart,
                            getLocalAppColors().gradientEnd,
                        ),
                    ),
                    getLocalTypography().cardShape,
                ),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // The row pads start, top and end, and the body text below pads start, end and bottom.
            // Together they give the card a 16-unit inset on every side, and the Column's spacing
            // separates the two.
            Row(
                modifier = Modifier.padding(start = Dimens.sizeSixteen, top = Dimens.sizeSixteen, end = Dimens.sizeSixteen),
                horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription tells accessibility services to treat the lock image
                // as decorative.
                Image(
                    painter = painterResource(R.drawable.ios_lock_closed_f6bfb2),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                )
                // The body style is copied and only its brush is replaced, so the rest of that
                // style is kept.
                Text(
                    text = stringResource(R.string.walkthrough_locked),
                    // Header text is filled with the same gradient as the border
                    style = getLocalDimens().body.copy(
                        brush = Brush.linearGradient(
                            listOf(
                                getLocalAppColors().gradientStart,
                                getLocalAppColors().gradientEnd,
                            ),
                        ),
                    ),
                )
            }

            Text(
                text = lockedFieldsText,
                modifier = Modifier.padding(start = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = Dimens.sizeSixteen),
                color = getLocalAppColors().bodyText,
                style = getLocalTextStyles().body,
            )
        }
    }
}

/**
 * The AnimatedVisibilityScope receiver means this lambda is meant to be passed as
 * AnimatedVisibility content. Each call captures one label, so showing a new label requires a new
 * lambda.
 */
internal fun animatedLabelRow(label: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row {
        // The painter is looked up by a raw numeric resource id, not by an R constant.
        Icon(
            painter = painterResource(2131231272),
            contentDescription = "",
            tint = LocalAppPalette.current.iconTint,
        )
        Spacer(Modifier.width(Dimens.itemSpacing))
        // If label differs from the previous composition, the old text animates out and the new
        // text animates in. An equal string causes no animation, and the label argument only names
        // the animation for tooling.
        AnimatedContent(
            targetState = label,
            label = "animatedContentLabel",
        ) { text ->
            Text(text = text)
        }
    }
}
