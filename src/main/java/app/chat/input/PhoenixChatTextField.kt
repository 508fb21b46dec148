/*
 * Renders a chat input field and a send button. The field picks its colors from the read-only or
 * locked state, the enabled flag, focus and whether the text is blank. It can request focus when
 * asked, and it sets text selection colors for its content. Focus is read from a remembered
 * interaction source that is handed to FieldContentLambda along with the focus requester. The
 * config is rebuilt on every recomposition, so changes in focus or text restyle the field at once.
 */
package app.chat.input

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.animateColorAsState
import app.compose.screen.ThemeLocals
import app.corner.RoundedCornerShapes
import app.ui.layout2.ChatTextFieldConfig
import app.ui.dimens11.Dimens

@Composable
fun PhoenixChatTextField(
    modifier: Modifier,
    enabled: Boolean,
    isReadOnly: Boolean,
    isLocked: Boolean,
    value: String,
    maxLines: Int,
    shouldRequestFocus: Boolean,
    placeholderText: String,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit,
) {
    val colors = ThemeLocals.colors.current
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Branches are checked in order, so read-only or locked wins over everything else. The third
    // branch runs only when the field is not enabled but is focused with non-blank text, because
    // enabled non-blank text is caught first.
    val config = if (isReadOnly || isLocked) {
        ChatTextFieldConfig(
            backgroundColor = colors.readOnlySurface,
            textColor = colors.accent,
            iconTint = colors.onSurface,
            buttonColor = colors.accent,
            placeholderColor = colors.sendEnabled,
        )
    } else if (enabled && value.isNotBlank()) {
        ChatTextFieldConfig(
            backgroundColor = colors.surface,
            textColor = colors.placeholder,
            iconTint = colors.onSurface,
            buttonColor = colors.accent,
            placeholderColor = colors.sendDisabled,
        )
    } else if (isFocused && value.isNotBlank()) {
        ChatTextFieldConfig(
            backgroundColor = colors.surface,
            textColor = colors.placeholder,
            iconTint = colors.onSurface,
            buttonColor = colors.surface,
            placeholderColor = ThemeLocals.buttonColors.current.defaultBackgroundColor,
        )
    } else {
        // Covers blank text, and disabled fields that are unfocused or blank.
        ChatTextFieldConfig(
            backgroundColor = colors.surface,
            textColor = colors.placeholder,
            iconTint = colors.onSurface,
            buttonColor = colors.accent,
            placeholderColor = colors.sendEnabled,
        )
    }
    // Keyed on the flag, so focus is requested again only when it changes to true, not on every
    // recomposition.
    LaunchedEffect(shouldRequestFocus) {
        if (shouldRequestFocus) {
            focusRequester.requestFocus()
        }
    }
    // Sets the handle and highlight colors for any text selection inside the field content.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.selectionHandle,
            backgroundColor = colors.selectionBackground,
        ),
    ) {

        FieldContentLambda(
            modifier,
            focusRequester,
            config,
            value,
            placeholderText,
            onSendClick,
            onValueChange,
            interactionSource,
        )
    }
}

@Composable
fun SendButton(
    modifier: Modifier,
    enabled: Boolean,
    contentColor: Color,
    containerColor: Color,
    onClick: () -> Unit,
) {
    // Animates changes in the container color, such as when the caller switches it between
    // configs.
    val color = animateColorAsState(containerColor).value
    Box(modifier) {
        // When disabled, the click handler is left off, so taps do nothing while the clip and
        // background still show. The clip comes before clickable so the ripple stays inside the
        // shape. The background comes before the padding so it fills the padded area around the
        // icon.
        Icon(
            painter = painterResource(R.drawable.send),
            contentDescription = stringResource(R.string.phoenix_chat_send),
            modifier = (if (enabled) Modifier
                .clip(RoundedCornerShapes.defaultShape)
                .clickable(onClick = onClick)
            else Modifier.clip(RoundedCornerShapes.defaultShape))
                .background(color, RoundedCornerShapes.defaultShape)
                .padding(Dimens.sizeEight),
            tint = contentColor,
        )
    }
}
