/*
 * Renders a checkbox row from a bundle of styling values, a shared checked state and callbacks,
 * and is called as a composable function with an AnimatedVisibilityScope. The row crossfades an
 * indicator keyed on checkedState, then shows either link-aware text or plain text. Below the row,
 * SwitchOptionContent receives the paddings and an error flag. A click on the row never writes
 * checkedState here: it reports the wanted next value through onClick, so whoever owns the state
 * must update it for the view to change.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType
import components.SwitchOptionContent
import app.ui.dimens11.Dimens
import hyperlinktext.HyperlinkClickableTextWithRippleEffect
import modifiers.testTag
import app.compose.screen.ThemeLocals

class CustomCheckBoxLayout(
    val modifier: Modifier,
    val onClick: (Boolean) -> Unit,
    val arrangement: Arrangement.Horizontal,
    val alignment: Alignment.Vertical,
    val leadingSpacing: Float,
    val trailingSpacing: Float,
    val errorType: CustomCheckBoxErrorType,
    val errorText: String,
    val spacing: Float,
    val checkedState: MutableState<Boolean>,
    val items: Map<String, String>?,
    val fontSize: Float,
    val textColor: Color,
    val disabledColor: Color,
    val fontName: String,
    val fontWeight: Int,
    val backgroundColor: Color,
    val title: String,
    val subtitle: String,
    val textStyle: TextStyle,
    val contentColor: Color,
    val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // Remembered so the same interaction source survives recompositions; because
            // indication is null, a click on the row draws no visual feedback.
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed only on onClick, yet the lambda reads checkedState.value at click time, so it
            // always sends the current negation: with the box checked (true), a tap calls
            // onClick(false).
            val onRowClick = remember(onClick) { { onClick(!checkedState.value) } }
            Row(
                modifier = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onRowClick
                ),
                horizontalArrangement = arrangement,
                verticalAlignment = alignment
            ) {
                // Retargets whenever checkedState.value flips, fading between the indicator's
                // renderings; the indicator also receives onClick and checkedState directly.
                Crossfade(targetState = checkedState.value, label = "TextCheckBoxLabelColorCrossFade") {
                    CheckBoxIndicator(
                        fontSize,
                        textColor,
                        disabledColor,
                        fontName,
                        fontWeight,
                        backgroundColor,
                        onClick,
                        checkedState
                    )
                }
                Spacer(Modifier.width(Dimens.checkBoxLabelSpacing))
                // A null or empty items map takes the plain-text branch; only a non-empty map uses
                // the link text, where title serves only as the test tag.
                if (!(items == null || items.isEmpty())) {
                    // Composing text with links
                    val onLinkClick = remember(onValueChange) { { link: String -> onValueChange(link) } }
                    HyperlinkClickableTextWithRippleEffect(
                        modifier = Modifier.testTag(title),
                        text = subtitle,
                        items = items,
                        textStyle = textStyle,
                        linkTextStyle = ThemeLocals.typography.current.link,
                        textColor = contentColor,
                        linkColor = ThemeLocals.colors.current.link,
                        onClick = onLinkClick
                    )
                } else {
                    // Composing plain text
                    CheckBoxText(
                        title,
                        subtitle,
                        textStyle,
                        contentColor
                    )
                }
            }

            // The error flag comes from errorType.isNotEmpty(), so errorText is passed along even
            // when no error is flagged.
            SwitchOptionContent(
                startPadding = leadingSpacing,
                endPadding = trailingSpacing,
                isError = errorType.isNotEmpty(),
                errorText = errorText,
                spacing = spacing
            )
        }
    }
}
