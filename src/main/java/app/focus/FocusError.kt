package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Whether the form should bring its field in error into view: false until the screen sets it, kept across
 * recompositions.
 */
@Composable
fun shouldFocusError(): MutableState<Boolean> = remember { mutableStateOf(false) }
