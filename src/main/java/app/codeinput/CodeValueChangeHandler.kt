/*
 * Handles a text change in one of the code fields. It cleans the new text, decides which positions
 * it fills, moves focus and then reports the updated code through onCodeChange. A single character
 * replaces the value at currentPosition. A longer paste, taken from the clipboard when more than
 * two characters arrive, is spread over the fields starting at position 0. No change is reported
 * when the cleaned text equals the field's current character.
 */
package app.codeinput

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager

class CodeValueChangeHandler(
    private val currentValue: Char?,
    private val clipboardManager: ClipboardManager,
    private val currentPosition: Int,
    private val inputCodeText: InputCodeText,
    private val maxPosition: Int,
    private val focusManager: FocusManager,
    private val codeFieldsPos1: List<FocusRequester>,
    private val onCodeChange: (InputCodeText) -> Unit
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // An empty value on a field that is already empty is ignored.
        if (currentValue != null || newValue.isNotEmpty()) {
            val input = if (newValue.length > 2) {
                // More than two characters at once: use the clipboard content when it is not
                // empty, otherwise keep the received value
                clipboardManager.getText()?.text.takeIf { !it.isNullOrEmpty() } ?: newValue
            } else newValue

            // Only accept alphanumeric values
            val sanitizedInput =
                input
                    .filter { it.isLetterOrDigit() }
                    .uppercase()

            // Example: a current 'A' and a new value "a" both come out as "A", so nothing happens.
            if (sanitizedInput != currentValue?.toString().orEmpty()) {
                val currentInput = currentValue?.toString()
                val newInputs = when {
                    // An empty result maps to null, which clears the field at currentPosition.
                    sanitizedInput.length <= 1 -> listOf(
                        Pair(currentPosition, sanitizedInput.getOrNull(0))
                    )

                    currentInput != null && sanitizedInput.length == 2 && sanitizedInput.contains(
                        currentInput
                    ) -> {
                        // If two characters are retrieved, take only the new one
                        listOf(
                            Pair(currentPosition, sanitizedInput.replace(currentInput, "").firstOrNull())
                        )
                    }

                    // Pasted text is written from position 0, whatever currentPosition is. For
                    // example, "ab-12" becomes "AB12" in positions 0 to 3. More than six
                    // characters are cut down to six.
                    sanitizedInput.length > 0 ->
                        sanitizedInput.take(6).mapIndexed { i, value -> Pair(i, value) }

                    else -> emptyList()
                }

                // Positions not in newInputs keep their old pair, so the list size never changes.
                val currentList = inputCodeText.codeFields
                val newCode: ArrayList<Pair<Int, Char?>> =
                    currentList.mapIndexedTo(ArrayList(currentList.size)) { i, pair ->
                        newInputs.firstOrNull { it.first == i } ?: pair
                    }
                val inputCodeText1 = InputCodeText(newCode)
                val nextIndex =
                    when {
                        sanitizedInput.isEmpty() && currentPosition > 0 -> {
                            // Empty field
                            currentPosition - 1
                        }

                        sanitizedInput.length > 0 &&
                            currentPosition < maxPosition &&
                            sanitizedInput.length <= 2 -> {
                            currentPosition + 1
                        }

                        // Example: a pasted "AB12" gives 4, the first field after the pasted
                        // characters. A paste of six or more characters falls through to null.
                        sanitizedInput.length > 0 &&
                            currentPosition < maxPosition &&
                            sanitizedInput.length < 6 -> {
                            // Pasted text: continue after the last pasted character
                            sanitizedInput.length
                        }

                        else -> null
                    }
                if (sanitizedInput.length > 0) {
                    val filledCount =
                        newCode.count { it.second != null }
                    // A non-null nextIndex is passed to clearCodeAt with the field list.
                    // Otherwise, as after a full six-character paste, focus is cleared whether or
                    // not all six fields are filled.
                    if (nextIndex != null) {
                        clearCodeAt(nextIndex, codeFieldsPos1)
                    } else if (filledCount == 6) {
                        focusManager.clearFocus(false)
                    } else {
                        focusManager.clearFocus(false)
                    }
                } else {
                    clearCodeAt(currentPosition - 1, codeFieldsPos1)
                }
                (onCodeChange)(inputCodeText1)
            }
        }
    }
}
