package chat.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** Whether the screen's text input has the keyboard up, kept current on every composition. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberInputFocusedState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)
