package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** A remembered visibility, shown until its owner turns it off. */
@Composable
fun rememberVisibleState(): MutableState<Boolean> = remember { mutableStateOf(true) }
