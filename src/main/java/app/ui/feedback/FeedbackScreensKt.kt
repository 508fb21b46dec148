/*
 * Builds a full-screen feedback layout from composables: an optional title at the top, a middle
 * column with an icon, a subtitle and a message, and a bottom column of up to three action
 * buttons, all in one vertically scrolling column. FeedbackCard hands each piece to FeedbackText,
 * FeedbackIcon or FeedbackMessage and draws a piece only when its inputs are non-null. A button
 * needs both its text and its click handler. The enabled flag goes to the primary and secondary
 * buttons, while the tertiary button takes it by having its handler swapped.
 */
package app.ui.feedback

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.common.ui.R
import com.talratix.guarda.common.ui.components.screens.feedback.FeedbackTextType
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import app.ui.buttons.TextButton
import app.ui.dimens11.Dimens
import app.ui.text.StyledLabel
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalButtonColors
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.pair.HTML_TAG_PATTERN
import app.pair.testTagged

/**
 * Nullable parameters act as switches: a null title, icon, subtitle or message hides that element.
 * iconResId defaults to a generic drawable, so callers must pass null explicitly to drop the icon.
 */
@Composable
fun FeedbackCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    @DrawableRes iconResId: Int? = R.drawable.ic_feedback_generic,
    subtitle: String?,
    message: String?,
    annotatedMessage: AnnotatedString? = null,
    messageStyle: TextStyle,
    primaryButtonTag: String? = null,
    primaryButtonText: String? = null,
    verticalSpacing: Dp = Dimens.defaultBottomSpacing,
    primaryButtonOnClick: (() -> Unit)?,
    secondaryButtonText: String? = null,
    secondaryButtonBorderColor: Color = LocalColors.current.secondaryButtonContent,
    secondaryButtonOnClick: (() -> Unit)? = null,
    tertiaryButtonText: String? = null,
    tertiaryButtonTag: String? = null,
    tertiaryButtonOnClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    addTopOffset: Boolean = true,
    backgroundColor: Color = LocalColors.current.primaryBackground,
) {
    // Space above the title, larger when the top offset is included
    val titleTopSpacing = if (addTopOffset) {
        // Used only inside title?.let below; with a null title no top spacer is drawn, so
        // addTopOffset then has no effect.
        Dimens.topOffset + Dimens.titleTopSpacing
    } else {
        Dimens.titleTopSpacingSmall
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        title?.let {
            Spacer(Modifier.height(titleTopSpacing))
            FeedbackText(text = it, type = FeedbackTextType.TITLE)
        }
        // weight(1f) asks this column for the height left after the title and the buttons, and
        // Arrangement.Center centres the icon, subtitle and message inside it. Its horizontal
        // padding adds to the outer column's contentPadding, so this content is inset twice.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The spacer below the icon is part of the same let, so no gap is left when the icon
            // is null.
            iconResId?.let {
                FeedbackIcon(it)
                Spacer(Modifier.height(Dimens.iconBottomSpacing))
            }
            subtitle?.let {
                FeedbackText(text = it, type = FeedbackTextType.SUBTITLE)
                Spacer(Modifier.height(Dimens.subtitleBottomSpacing))
            }
            // When both forms are given, FeedbackMessage shows only the plain string.
            if (message != null || annotatedMessage != null) {
                FeedbackMessage(
                    message = message,
                    annotatedMessage = annotatedMessage,
                    textStyle = messageStyle,
                )
            }
        }
        Column(
            modifier = Modifier.wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Text without a handler, or a handler without text, draws nothing here.
            if (primaryButtonText != null && primaryButtonOnClick != null) {
                OutlinedTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagged(primaryButtonTag),
                    text = primaryButtonText,
                    enabled = enabled,
                    onClick = primaryButtonOnClick,
                )
            }
            // Secondary and tertiary actions are wrapped in padding only when any of their values is set
            val shouldAddSpacing = listOf(
                secondaryButtonText,
                secondaryButtonOnClick,
                tertiaryButtonText,
                tertiaryButtonOnClick,
            ).any { it != null }
            // Worked case: only secondaryButtonText set, with no handler, makes shouldAddSpacing
            // true. Both contentPadding spacers are then drawn around no button, and
            // verticalSpacing is ignored.
            if (shouldAddSpacing) {
                Spacer(Modifier.height(Dimens.contentPadding))
                if (secondaryButtonText != null && secondaryButtonOnClick != null) {
                    ColoredIconTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = secondaryButtonText,
                        enabled = enabled,
                        onClick = secondaryButtonOnClick,
                        colors = LocalButtonColors.current,
                        contentColor = secondaryButtonBorderColor,
                    )
                }
                if (tertiaryButtonText != null && tertiaryButtonOnClick != null) {
                    // The tag is applied only when non-null here, while the primary button always
                    // passes primaryButtonTag to testTagged.
                    val modifier = if (tertiaryButtonTag != null) {
                        Modifier.testTagged(tertiaryButtonTag)
                    } else {
                        Modifier
                    }
                    // TextButton gets no enabled argument. When enabled is false it still reacts
                    // to taps, but its handler is an empty lambda.
                    TextButton(
                        modifier = modifier.fillMaxWidth(),
                        text = tertiaryButtonText,
                        onClick = if (enabled) tertiaryButtonOnClick else ({}),
                    )
                }
                Spacer(Modifier.height(Dimens.contentPadding))
            } else {
                // This is the only place verticalSpacing is used, and only when all four secondary
                // and tertiary values are null.
                Spacer(Modifier.height(verticalSpacing))
            }
        }
    }
}

/**
 * Text styled by its FeedbackTextType, centred by default and coloured with the theme's secondary
 * text colour.
 */
@Composable
internal fun FeedbackText(
    text: String,
    type: FeedbackTextType,
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.secondaryText,
    textAlign: TextAlign = TextAlign.Center,
) {
    // DESCRIPTION resolves to the same body style that FeedbackMessage uses as its default
    // textStyle.
    val textStyle = when (type) {
        FeedbackTextType.TITLE -> LocalTypography.current.titleSmallFeedback
        FeedbackTextType.DESCRIPTION -> LocalBodyTypography.current.bodyLargeEstimationRegular
        FeedbackTextType.SUBTITLE -> LocalTypography.current.titleMediumFeedback
    }
    Text(
        modifier = modifier,
        text = text,
        textAlign = textAlign,
        color = color,
        style = textStyle,
    )
}

@Composable
fun FeedbackIcon(@DrawableRes iconResId: Int) {
    // The painter draws the drawable at its own size; an empty contentDescription is passed.
    Image(
        painter = painterResource(iconResId),
        contentDescription = "",
    )
}

/**
 * The plain message takes precedence over annotatedMessage, and nothing is emitted when both are
 * null.
 */
@Composable
fun FeedbackMessage(
    modifier: Modifier = Modifier,
    message: String?,
    annotatedMessage: AnnotatedString? = null,
    textStyle: TextStyle = LocalBodyTypography.current.bodyLargeEstimationRegular,
) {
    if (message != null) {
        // Messages containing HTML tags are rendered as styled text
        val isHtml = HTML_TAG_PATTERN.matcher(message).find()
        if (isHtml) {
            StyledLabel(
                modifier = modifier,
                text = message,
            )
        } else {
            Text(
                modifier = modifier,
                text = message,
                style = textStyle,
                textAlign = TextAlign.Center,
                color = LocalColors.current.secondaryText,
            )
        }
    } else if (annotatedMessage != null) {
        // Reached only when message is null; the annotated spans are drawn over textStyle with the
        // same centring and colour as plain text.
        Text(
            modifier = modifier,
            text = annotatedMessage,
            style = textStyle,
            textAlign = TextAlign.Center,
            color = LocalColors.current.secondaryText,
        )
    }
}
