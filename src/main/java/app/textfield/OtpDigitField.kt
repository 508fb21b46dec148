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
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One field of [OtpTextField]: holds the character at [index] of [otpText]; an edit goes through
 * [OtpValueChangeHandler] (a pasted code of several digits fills the fields from the first one on).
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
    val clipboardManager = LocalClipboardManager.current
    BasicTextField(
        value = current?.toString().orEmpty(),
        // The first commit's handler: keeps the digits, spreads a pasted code over the fields and moves the focus.
        onValueChange = OtpValueChangeHandler(
            current, clipboardManager, index, lastIndex + 1, otpText, lastIndex, focusManager, focusRequesters, onValueChange,
        ),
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
