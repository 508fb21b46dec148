package app.ui.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** Whether the soft keyboard shows, updated as it comes and goes. */
@Composable
fun rememberKeyboardVisibleState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)
