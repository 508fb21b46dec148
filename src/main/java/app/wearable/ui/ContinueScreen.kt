/*
 * Builds a full-size screen with a scrolling body above a pinned button area. The outer column
 * pads both sides and holds two children: an inner column weighted to fill whatever height the
 * buttons leave, then ContinueButton, which therefore never scrolls out of view. The inner column
 * renders the caller's content first, then the title, the optional subtitle, the info lines and
 * the optional footnote, in that order. The primary label is resolved from buttonTitleId, and the
 * secondary title is passed on only when showSecondaryButton is true.
 */
package app.wearable.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAccentTypography
import app.compose.screen.ThemeLocals.LocalButtonTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import styling.ShapedTextStyle

/**
 * The default subtitle and secondary title come from fixed string resources resolved during
 * composition. Passing null for subtitle hides that row.
 */
@Composable
fun ContinueScreen(
    modifier: Modifier,
    continueEnabled: Boolean = false,
    title: String,
    subtitle: String? = stringResource(2131965028),
    highlightSubtitle: Boolean = false,
    infoTexts: List<Int> = emptyList(),
    infoTextsSpacing: Dp = Dimens.sizeEight,
    @StringRes footnoteId: Int? = null,
    @StringRes buttonTitleId: Int,
    showSecondaryButton: Boolean = false,
    buttonStyle: ShapedTextStyle = ShapedTextStyle(
        Dimens.sizeFiftySix,
        LocalShapes.current.button,
        LocalButtonTypography.current.body
    ),
    secondaryButtonTitle: AnnotatedString = buildAnnotatedString {
        append(stringResource(2131965023))
    },
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    content: @Composable () -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.sizeTwenty)
    ) {

        // Scrollable area that takes the space left above the buttons
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {

            // content() runs before the title, so whatever the caller supplies sits at the top of
            // the scrolling area.
            content()

            Text(
                text = title,
                modifier = Modifier.padding(top = Dimens.sizeTwo),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.title
            )

            // A null subtitle removes the row together with its top and bottom padding.
            // highlightSubtitle only swaps in the accent body typography and keeps the secondary
            // colour.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = Dimens.sizeSixteen, bottom = Dimens.sizeEight),
                    color = LocalColors.current.textSecondary,
                    style = if (highlightSubtitle) {
                        LocalAccentTypography.current.body
                    } else {
                        LocalTypography.current.body
                    }
                )
            }

            // Each id is a string resource, shown as a line of text (the built LabeledIcon draws the icon
            // alone). infoTextsSpacing is top padding on every row, including the first; an empty list adds
            // nothing.
            infoTexts.forEach { infoTextId ->
                Text(
                    text = stringResource(infoTextId),
                    modifier = Modifier.padding(start = Dimens.sizeEight, top = infoTextsSpacing),
                    color = LocalColors.current.textSecondary,
                    style = LocalAccentTypography.current.body
                )
            }

            // Modifier.size sets both width and height on this spacer, but inside a column only
            // the height adds space above the footnote.
            if (footnoteId != null) {
                Spacer(modifier = Modifier.size(Dimens.sizeSixteen))
                Text(
                    text = stringResource(footnoteId),
                    color = LocalColors.current.textSecondary,
                    style = LocalAccentTypography.current.body
                )
            }

        }

        // This sits outside the weighted inner column, so the buttons keep their natural height
        // and the scroll area shrinks around them. continueEnabled defaults to false, so the
        // primary button stays disabled unless the caller enables it.
        ContinueButton(
            buttonTitle = stringResource(buttonTitleId),
            onContinue = onContinue,
            secondaryButtonTitle = if (showSecondaryButton) secondaryButtonTitle else null,
            style = buttonStyle,
            enabled = continueEnabled,
            onCancel = onCancel
        )

    }

}
