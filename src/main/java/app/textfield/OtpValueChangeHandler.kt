/*
 * Handles new text for the OTP field at index. The text is filtered to digits and turned into
 * (position, char) updates, which are merged into a copy of state.otpFields; focus is then moved
 * or cleared and the merged OtpText goes to onComplete. One digit or none replaces only this
 * field, two digits containing the previous character keep the other one, and longer digit runs
 * fill positions from 0. Only an unchanged empty field returns early without calling onComplete.
 */
package app.textfield

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import android.text.TextUtils

public class OtpValueChangeHandler(
    public val previous: Char?,
    public val clipboardManager: ClipboardManager,
    public val index: Int,
    public val length: Int,
    public val state: OtpText,
    public val lastIndex: Int,
    public val focusManager: FocusManager,
    public val focusRequesters: List<FocusRequester>,
    public val onComplete: (OtpText) -> Unit,
) : (String) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(newValue: String) {
        var rawText = newValue

        val previousChar = previous
        if (previousChar == null && rawText.isEmpty()) return
        val previousText: String? = previousChar?.toString()

        // More than two characters at once are taken as a paste: the clipboard text wins when it has any.
        if (rawText.length > 2) {
            // A null or empty clipboard keeps the typed text.
            val clipboard = clipboardManager.getText()?.text ?: ""
            if (clipboard.isNotEmpty()) {
                rawText = clipboard
            }
        }
        val builder = StringBuilder()
        // This local shadows the length field, which is reached below as this.length.
        val length = rawText.length
        // Keeps only characters Character.isDigit accepts, so "a1-2" becomes "12".
        for (charIndex in 0 until length) {
            val char = rawText[charIndex]
            if (Character.isDigit(char)) {
                builder.append(char)
            }
        }
        val digitsOnly = builder.toString()
        val isDigits = TextUtils.isDigitsOnly(digitsOnly)

        var updates: List<*> = emptyList<Pair<Int, Char?>>()
        if (isDigits) {
            // Covers deletion and input with no digits, which both yield Pair(index, null) and
            // clear the field, as well as a single digit such as "7".
            if (digitsOnly.length <= 1) {
                updates = listOf(Pair(index, digitsOnly.getOrNull(0)))
            } else if (previousText != null && digitsOnly.length == 2 && !previousText.equals(digitsOnly) && digitsOnly.contains(previousText, false)
            ) {
                // Typing over a filled field: with previous '3', input "38" or "83" leaves '8'
                // after replaceFirst.
                val char: Char? = digitsOnly.replaceFirst(previousText, "").firstOrNull()
                updates = listOf(Pair(index, char))
            } else if (digitsOnly.isNotEmpty()) {
                // Pasting "1234567" with this.length 6 keeps "123456" and maps it to positions 0
                // to 5, whatever index is.
                val paddedString = digitsOnly.take(this.length)
                val list = ArrayList<Pair<Int, Char?>>(paddedString.length)
                updates = list
                var i = 0
                var indexCounter = 0
                while (i < paddedString.length) {
                    val char = paddedString[i]
                    list.add(Pair(indexCounter, char))
                    i++
                    indexCounter++
                }
            }
        }

        val fields = state.otpFields
        val list = ArrayList<Pair<Int, Char?>>(fields.size)
        var counter = 0
        // The result keeps the size of state.otpFields: each position takes the first update with
        // its position or keeps its old pair, so updates past the last field are dropped.
        for (field in fields) {
            val next = counter + 1
            if (counter < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val updateIndex = counter
            val updatePair = updates.firstOrNull { ((it as Pair<*, *>).first as Number).toInt() == updateIndex }
            list.add((updatePair ?: field) as Pair<Int, Char?>)
            counter = next
        }

        val updatedState = OtpText(list)
        val nextFocusIndex: Int?
        if (digitsOnly.isEmpty() && index > 0) {
            nextFocusIndex = index - 1
        } else {
            val digitsLength = digitsOnly.length
            // One or two digits in a field before lastIndex move focus on by one. A longer run
            // shorter than this.length moves to the field after it; for example, "123" with length
            // 6 gives 3.
            nextFocusIndex = if (digitsLength > 0 && index < lastIndex && digitsOnly.length <= 2) {
                index + 1
            } else if (digitsOnly.isNotEmpty() && index < lastIndex && digitsOnly.length < this.length) {
                digitsOnly.length
            } else {
                null
            }
        }

        val focusRequesters = focusRequesters
        if (digitsOnly.isNotEmpty() && TextUtils.isDigitsOnly(digitsOnly)) {
            val text = updatedState.toText()
            // Once the merged text reaches this.length characters, focus is cleared rather than
            // moved.
            if (text.length == this.length) {
                focusManager.clearFocus(false)
            } else if (nextFocusIndex != null) {
                focusRequesters.requestFocusAt(nextFocusIndex)
            } else {
                focusManager.clearFocus(false)
            }
        } else if (digitsOnly.isEmpty()) {
            // An empty result moves focus back one field.
            focusRequesters.requestFocusAt(index - 1)
        }

        // Called on every path that gets past the early return.
        onComplete(updatedState)
    }
}
