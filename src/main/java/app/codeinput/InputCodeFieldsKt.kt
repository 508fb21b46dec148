/*
 * Renders a six-cell code entry row with a hint below it, where each cell is a single-character
 * text field. InputCodeRow holds six FocusRequesters, rebuilds the whole code string whenever a
 * cell changes, and passes it up through onValueChange. It then moves focus forward or back
 * through clearCodeAt. LetterInputField draws one cell: it handles Backspace itself, underlines
 * itself while focused, and scrolls into view after the keyboard appears. Cells only show new
 * letters once the caller feeds the updated string back in as inviteCode.
 */
package app.codeinput

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import app.compose.screen.ThemeLocals.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import codefield.CodeFieldDimens
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import keyboard.rememberImeVisibility
import kotlinx.coroutines.delay
import app.compose.screen.ThemeLocals
import palette.inputBackground
import app.textfield.TextFieldComposables
import theme.getLocalAppColors
import theme.getLocalShapes

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InputCodeRow(
    inviteCode: InputCodeText,
    isLoading: Boolean,
    showError: Boolean,
    onValueChange: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // remember keeps the same six requesters across recompositions, and requester i is paired with
    // field i, so this count must stay equal to lastIndex + 1.
    val focusRequesters = remember {
        buildList {
            for (i in 0 until 6) {
                add(FocusRequester())
            }
        }
    }

    Column {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // Indexes 0..5 give six fields, and only index 5 gets the Done IME action.
            val lastIndex = 5
            for (index in 0..lastIndex) {
                LetterInputField(
                    letter = inviteCode.value.getOrNull(index),
                    isLastField = index == lastIndex,
                    isError = showError,
                    focusRequester = focusRequesters[index],
                    enabled = !isLoading,
                    onValueChange = { input ->
                        val letterInput = input.takeLast(1)
                        val code = inviteCode.value
                        val updated = if (index < code.length) {
                            // The letter replaces the character at this index, so "ABC" with "X"
                            // at index 1 becomes "AXC". An empty input removes the character
                            // instead, so "ABC" at index 1 becomes "AC" and later letters shift
                            // one cell left.
                            code.replaceRange(index, index + 1, letterInput)
                        } else {
                            // Here the index is at or past the end of the string, so the letter is
                            // appended: "ABC" with "D" typed in field 3 gives "ABCD".
                            code + letterInput
                        }
                        onValueChange(updated)
                        if (letterInput.isNotEmpty()) {
                            // Focus advances only when a character was entered. From the last
                            // field, index 6 is out of range and nothing happens.
                            clearCodeAt(index + 1, focusRequesters)
                        }
                    },
                    onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                    onNext = { clearCodeAt(index + 1, focusRequesters) },
                    onBackspaceOnEmpty = { moveBack ->
                        if (moveBack) {
                            // At index 0 the target is -1, which getOrNull ignores. Only focus
                            // moves here, and the previous cell's letter is left as it is.
                            clearCodeAt(index - 1, focusRequesters)
                        }
                    },
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.spacingTinyTwo))

        // The hint fades out while loading, which is also when every field is disabled.
        AnimatedVisibility(
            visible = !isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            InputCodeHintText()
        }
    }
}

@Composable
fun LetterInputField(
    letter: Char?,
    isLastField: Boolean,
    isError: Boolean,
    focusRequester: FocusRequester,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    onNext: () -> Unit,
    onBackspaceOnEmpty: (Boolean) -> Unit,
) {
    // Set from the text field's onFocusChanged and read in drawBehind, so the underline appears
    // only on the focused cell.
    var isFocused by remember { mutableStateOf(false) }

    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val imeVisible = rememberImeVisibility()
    val textColor = getLocalAppColors().textPrimary

    // Once the keyboard shows up, wait for it to settle and scroll the field into view
    LaunchedEffect(imeVisible.value) {
        // The effect restarts each time keyboard visibility changes. If the keyboard hides before
        // the delay ends, the key change cancels the pending scroll.
        if (!imeVisible.value) return@LaunchedEffect

        delay(450L)
        bringIntoViewRequester.bringIntoView()
    }

    val fieldModifier = Modifier
        .focusRequester(focusRequester)
        .width(CodeFieldDimens.fieldWidth)
        .height(CodeFieldDimens.fieldHeight)
        .background(getLocalAppColors().inputBackground, getLocalShapes().extraSmall)
        .onPreviewKeyEvent { event ->
            // Backspace clears this letter, or hands over to the previous field when already empty
            if (event.key == Key.Backspace && event.type == KeyEventType.KeyDown) {
                // letter is the character shown in this cell, so a filled cell is cleared through
                // onValueChange with an empty string, and an empty cell hands the key to the row.
                if (letter != null) {
                    onValueChange("")
                } else {
                    onBackspaceOnEmpty(true)
                }
                // Returning true consumes the key press so the text field does not also apply its
                // own Backspace.
                true
            } else {
                false
            }
        }
        .drawBehind {
            if (isFocused) {
                // The line is centred half a stroke above the bottom edge, so it stays inside the
                // bounds. For example, at 2 px per dp the 4 px stroke is drawn at height minus 2
                // and covers the bottom 4 px.
                val strokeWidth = 2.dp.toPx()
                drawLine(
                    color = textColor,
                    start = Offset(0f, size.height - strokeWidth / 2),
                    end = Offset(size.width, size.height - strokeWidth / 2),
                    strokeWidth = strokeWidth,
                )
            }
        }

    // The cursor, selection and indicators are all transparent, so the only visuals are the
    // rounded background and the custom underline drawn in fieldModifier.
    val colors = FormTextFieldDefaults.defaultColors(
        fieldContainerDefault = getLocalAppColors().transparent,
        borderColor = getLocalAppColors().textPrimary,
        fieldContainerFocused = getLocalAppColors().transparent,
        indicatorDefault = getLocalAppColors().inputBackground,
    ).copy(
        textFieldColors = TextFieldDefaults.colors(
            focusedTextColor = getLocalAppColors().textPrimary,
            unfocusedTextColor = getLocalAppColors().textPrimary,
            focusedContainerColor = getLocalAppColors().transparent,
            unfocusedContainerColor = getLocalAppColors().transparent,
            disabledContainerColor = getLocalAppColors().transparent,
            cursorColor = getLocalAppColors().transparent,
            selectionColors = TextSelectionColors(
                handleColor = getLocalAppColors().transparent,
                backgroundColor = getLocalAppColors().transparent,
            ),
            focusedIndicatorColor = getLocalAppColors().transparent,
            unfocusedIndicatorColor = getLocalAppColors().transparent,
            disabledIndicatorColor = getLocalAppColors().transparent,
        )
    )

    val typography = FormTextFieldDefaults.defaultTypography(
        textStyle = ThemeLocals.LocalTypography.current.displayLarge.copy(
            color = ThemeLocals.LocalColors.current.inputText,
        ),
    )

    // The field shows at most one character. Typing into a filled cell sends two characters to
    // onTextChanged, and the row's takeLast(1) keeps only the newest one.
    TextFieldComposables.TextFieldCore(
        modifier = fieldModifier,
        value = letter?.toString() ?: "",
        onTextChanged = onValueChange,
        colors = colors,
        typography = typography,
        enabled = enabled,
        isError = isError,
        readOnly = false,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = if (isLastField) ImeAction.Done else ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone() },
            onNext = { onNext() },
        ),
        extraPadding = Dimens.spacingNone,
        onFocusChanged = { focused -> isFocused = focused },
        bringIntoViewRequester = bringIntoViewRequester,
    )
}

/**
 * Only requests focus at the given index and does not change any text. Indexes outside the list,
 * such as -1 or 6, are ignored through getOrNull.
 */
fun clearCodeAt(index: Int, focusRequesters: List<FocusRequester>) {
    focusRequesters.getOrNull(index)?.requestFocus()
}
