package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

/** A picker field's shown value and error, as CustomClickableFormTextField draws them. */
class ClickableFieldState(value: String) {
    var value by mutableStateOf(value)
    var errorType by mutableStateOf(CustomClickableFormTextFieldErrorType.NONE)
}

/** The picker field's state; its shown value follows [value], the picked one. */
@Composable
fun rememberClickableFieldState(value: String): ClickableFieldState =
    remember { ClickableFieldState(value) }.also { it.value = value }
