/*
 * Two composable overloads feed caller state into the shared core field call C0.u0_2.a, with
 * different handling of the value and its change callback. The TextFieldValue overload wraps
 * onValueChange so that it fires only when the reported value differs from the one it was composed
 * with. The String overload keeps a remembered holder of a TextFieldValue and overlays the
 * incoming string on it on each composition. It passes the core a wrapper built from the callback,
 * the holder and a per-string holder. Both overloads force a single-line field to one line without
 * wrapping.
 */
package app.callbacks2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

// Evaluated when this file's class is initialised
private val defaultSize = Eh.a_2.a(40f, 40f)

@Composable
fun TextFieldCore(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int = 1,
    visualTransformation: androidx.compose.ui.text.input.Q_2,
    onTextLayout: (Any?) -> Unit = {},
    interactionSource: MutableInteractionSource,
    cursorBrush: n1.l0_2,
    decorationBox: ComposableLambda
) {
    val imeOptions = keyboardOptions.b(singleLine)
    // A single-line field does not wrap and always shows exactly one line
    val softWrap = !singleLine
    // Example: with singleLine true, minLines 3 and maxLines 5 both become 1; with it false, they
    // stay 3 and 5.
    val effectiveMinLines = if (singleLine) 1 else minLines
    val effectiveMaxLines = if (singleLine) 1 else maxLines
    // Keyed on value so the wrapper compares against the current value: with "ab" shown, a
    // reported "ab" is dropped and "abc" reaches onValueChange.
    val onValueChangeWrapper = remember(value, onValueChange) {
        CallbackLambda(0, value, onValueChange)
    }
    C0.u0_2.a(
        value,
        onValueChangeWrapper as (TextFieldValue) -> Unit,
        modifier,
        textStyle,
        visualTransformation,
        onTextLayout,
        interactionSource,
        cursorBrush,
        softWrap,
        effectiveMaxLines,
        effectiveMinLines,
        imeOptions,
        keyboardActions,
        enabled,
        readOnly,
        decorationBox
    )
}

@Composable
fun TextFieldCore(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int = 1,
    visualTransformation: androidx.compose.ui.text.input.Q_2,
    onTextLayout: (Any?) -> Unit = {},
    interactionSource: MutableInteractionSource,
    cursorBrush: n1.l0_2,
    decorationBox: ComposableLambda
) {
    // Created once for this call site and seeded only from the first string; later strings change
    // the text through the copy below, not by reseeding.
    val textFieldValueState = remember { Al.a_2.o(TextFieldValue(value)) }
    // The held value with its text replaced by the current string
    val textFieldValue = (textFieldValueState.value as TextFieldValue).copy(text = value)
    // SideEffect runs after every successful composition; the lambda is rebuilt whenever the
    // merged value changes.
    SideEffect(
        remember(textFieldValue) {
            DispatchingLambda3(0, textFieldValue, textFieldValueState)
        } as () -> Unit
    )
    // Remembered per string, so each new value from the caller gets a fresh holder.
    val lastTextValue = remember(value) { Al.a_2.o(value) }
    val imeOptions = keyboardOptions.b(singleLine)
    // A single-line field does not wrap and always shows exactly one line
    val softWrap = !singleLine
    val effectiveMinLines = if (singleLine) 1 else minLines
    val effectiveMaxLines = if (singleLine) 1 else maxLines
    // Rebuilt whenever lastTextValue changes, which happens on every new string.
    val onValueChangeWrapper = remember(lastTextValue, onValueChange) {
        StateUpdateLambda(onValueChange, textFieldValueState, lastTextValue, 0)
    }
    // The core gets the merged value, not the raw string.
    C0.u0_2.a(
        textFieldValue,
        onValueChangeWrapper as (TextFieldValue) -> Unit,
        modifier,
        textStyle,
        visualTransformation,
        onTextLayout,
        interactionSource,
        cursorBrush,
        softWrap,
        effectiveMaxLines,
        effectiveMinLines,
        imeOptions,
        keyboardActions,
        enabled,
        readOnly,
        decorationBox
    )
}
