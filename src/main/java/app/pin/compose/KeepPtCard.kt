/*
 * Compose UI for a checkable card that names a PT, plus a title, a caption, and a LazyListScope
 * helper that adds caption and card as one animated list item. KeepPtCard takes its checked state
 * and click handler from the caller. The caller therefore owns the state and must flip it in
 * onClick. The whole card is clickable, not just the checkbox.
 */
package app.pin.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.composables.CustomCheckBox
import app.compose.utils.animatedItem
import app.compose.utils.testTagged
import app.ui.dimens11.Dimens
import spacing.Spacing
import app.theme.AppTheme
import app.theme.locals.SecondaryTypography
import app.compose.screen.ThemeLocals
import app.typography.Typography

/**
 * The card background and checkbox fill both switch on isChecked. A checked card uses
 * selectedBackground, and its checkbox then takes the unchecked card's color.
 */
@Composable
fun KeepPtCard(
    ptName: String,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    // clip comes before clickable so the ripple stays inside the card shape.
    Box(
        modifier = Modifier
            .testTagged("keep_pt_card")
            .fillMaxWidth()
            .heightIn(min = Dimens.keepPtCardMinHeight)
            .clip(AppTheme.shapes.card)
            .clickable(onClick = onClick)
            .background(
                if (isChecked) AppTheme.colors.selectedBackground else AppTheme.colors.cardBackground,
                AppTheme.shapes.card
            )
            .padding(Spacing.cardContentPadding),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text fill the space the checkbox leaves, which pushes the
            // checkbox to the row's end.
            Text(
                text = stringResource(R.string.keep_pt_card_text, ptName),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall
            )
            // Shows isChecked; taps anywhere on the card reach onClick through the Box's clickable
            // modifier.
            CustomCheckBox(
                Dimens.checkboxSize,
                AppTheme.colors.checkboxBorder,
                if (isChecked) AppTheme.colors.cardBackground else AppTheme.colors.checkboxBackground,
                null,
                isChecked,
                R.drawable.ic_check,
                AppTheme.colors.textPrimary,
                Spacing.checkboxIconPadding
            )
        }
    }
}

@Composable
fun KeepPtCardTitle() {
    Text(
        text = stringResource(R.string.keep_pt),
        modifier = Modifier.padding(horizontal = Spacing.screenHorizontalPadding),
        color = ThemeLocals.current.text,
        style = Typography.current.bodyLarge
    )
}

/**
 * Takes a string resource id, not text.
 */
@Composable
fun KeepPtCardCaption(arabicCaption: Int) {
    Text(
        text = stringResource(id = arabicCaption),
        color = ThemeLocals.current.caption,
        style = SecondaryTypography.current.bodySmall
    )
}

/**
 * Caption and card appear and disappear together as one item, driven by isVisible; KeepPtCardTitle
 * is not part of it.
 */
fun LazyListScope.keepPtCardItem(
    captionRes: Int,
    ptName: String,
    isVisible: Boolean,
    isChecked: Boolean,
    onCheckboxClick: () -> Unit
) {
    animatedItem(isVisible) {
        KeepPtCardCaption(captionRes)
        KeepPtCard(ptName, isChecked, onCheckboxClick)
    }
}
