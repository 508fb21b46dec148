package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One field of [OtpTextField]: holds the character at [index] of [otpText]. Typing a digit stores
 * it and moves the focus to the next field (the last field hides the keyboard); clearing the field
 * empties it. A pasted code of several digits fills the fields from this one on.
 */
@Composable
internal fun OtpFieldState(
    index: Int,
    lastIndex: Int,
    otpText: OtpText,
    focusRequesters: List<FocusRequester>,
    isError: Boolean,
    enabled: Boolean,
    width: Dp,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onValueChange: (OtpText) -> Unit,
) {
    val current = otpText.otpFields.getOrNull(index)?.second
    BasicTextField(
        value = current?.toString().orEmpty(),
        onValueChange = { typed ->
            val digits = typed.filter { it.isDigit() }.let { if (current != null && it.length > 1) it.drop(1) else it }
            val fields = otpText.otpFields.toMutableList()
            if (digits.isEmpty()) {
                fields[index] = index to null
            } else {
                digits.forEachIndexed { offset, digit ->
                    if (index + offset <= lastIndex) fields[index + offset] = (index + offset) to digit
                }
            }
            onValueChange(OtpText(fields))
            val next = index + digits.length
            when {
                digits.isEmpty() -> Unit
                next > lastIndex -> {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
                else -> focusRequesters.getOrNull(next)?.requestFocus()
            }
        },
        enabled = enabled,
        singleLine = true,
        textStyle = TextStyle(fontSize = 24.sp, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        modifier = Modifier
            .size(width)
            .border(BorderStroke(1.dp, if (isError) Color(0xFFD32F2F) else Color(0xFF9E9E9E)))
            .focusRequester(focusRequesters[index])
            .testTag("otp_field_$index"),
    )
}
