/*
 * Renders a row of single-character code fields that wraps with FlowRow, sizes each field from the
 * screen width and fades an error line in below. The caller owns the OtpText: each field reports
 * edits through onValueChange, and this composable reacts to each new otpText by calling
 * onComplete once all count positions hold a character. Focus starts on the first field, and the
 * helpers convert between OtpText and a plain string.
 */
package app.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType
import app.ui.dimens11.Dimens
import app.ui.textfields.OtpTextFieldState

/**
 * elevation sets the horizontal gap between fields and width the vertical gap between wrapped
 * rows; neither sets the field width, which is computed below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun OtpTextField(
    modifier: Modifier,
    otpTextFieldState: OtpTextFieldState,
    enabled: Boolean,
    readOnly: Boolean,
    otpText: OtpText,
    count: Int = 6,
    elevation: Dp = Dimens.otpFieldSpacing,
    width: Dp = elevation,
    onValueChange: (OtpText) -> Unit,
    onComplete: (OtpText) -> Unit,
) {
    val sixteen = Dimens.sizeSixteen
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // For example, on a 360dp screen with count 6, elevation 8dp and sixteen 16dp, each field is
    // (360 - 5 * 8 - 32) / 6 = 48dp wide.
    val lastIndex = count - 1
    // Width of one field so that all fields, their spacing and the side padding fit the screen
    val widthOfTextField = (screenWidth - lastIndex * elevation - sixteen * 2) / count
    val currentOtpText = remember { mutableStateOf(otpText) }

    val otpError = otpTextFieldState.error.value
    // Read-only mode always shows the error styling, whatever the current error type.
    val isError = readOnly || !otpError.isValid()
    // Only read-only and INVALID_LENGTH have message text; other invalid types get the error
    // styling with a blank message, which keeps the message line hidden.
    val error = when {
        readOnly -> stringResource(2131962078)
        otpError == OtpTextErrorType.INVALID_LENGTH -> stringResource(2131968406)
        else -> ""
    }
    val focusRequesters = remember { List(count) { FocusRequester() } }

    // Keyed on Unit, so it runs once, when the field enters composition.
    LaunchedEffect(Unit) { focusRequesters.requestFocusAt(0) }
    // Restarts on each new otpText; because toText drops empty positions, onComplete fires only
    // when every field is filled, e.g. 6 characters for the default count.
    LaunchedEffect(otpText) {
        currentOtpText.value = otpText
        if (otpText.toText().length == count) {
            onComplete(otpText)
        }
    }

    Column(modifier = modifier) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(elevation),
            verticalArrangement = Arrangement.spacedBy(width),
        ) {
            repeat(count) { index ->
                OtpFieldState(
                    index = index,
                    lastIndex = lastIndex,
                    otpText = otpText,
                    focusRequesters = focusRequesters,
                    isError = isError,
                    enabled = enabled,
                    width = widthOfTextField,
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    onValueChange = onValueChange,
                )
            }
        }
        Spacer(modifier = Modifier.height(Dimens.otpErrorSpacing))
        AnimatedVisibility(
            visible = isError && error.isNotBlank(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Text(
                text = error,
            )
        }
    }
}

/**
 * An out-of-range index, such as one past the last field, is ignored instead of throwing.
 */
internal fun List<FocusRequester>.requestFocusAt(index: Int) {
    getOrNull(index)?.requestFocus()
}

/**
 * Joins filled positions in order and skips empty ones, so fields '1', '2', null, null give "12".
 */
internal fun OtpText.toText(): String {
    return otpFields.mapNotNull { it.second?.toString() }.joinToString("")
}

/**
 * Keeps the field count and takes characters from text by position; a shorter text leaves the
 * remaining fields null and extra characters are dropped.
 */
fun OtpText.withText(text: String): OtpText {
    return OtpText(
        otpFields = otpFields.mapIndexed { index, _ ->
            index to text.getOrNull(index)
        },
    )
}
