package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

// Copies the external text into the field state and moves the cursor to its end.
class CustomTextFieldSyncCoroutine(
    private val externalText: String,
    private val textState: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val curText = textState.value.text
        // Writing only on a difference keeps the user's cursor when the text is unchanged. When it
        // is written, "12345" puts the cursor at 5.
        if (externalText != curText) {
            textState.value = textState.value.copy(text = externalText, selection = TextRange(externalText.length))
        }
    }
}
