package sessionsetup

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Whether [interactionSource] is pressed now, as state that updates with each press and release. */
@Composable
fun rememberMutableBoolean(interactionSource: InteractionSource): State<Boolean> =
    interactionSource.collectIsPressedAsState()

/** Whether this source is pressed now, as state that updates with each press and release. */
@JvmName("rememberPressedState")
@Composable
fun InteractionSource.rememberMutableBoolean(): State<Boolean> = collectIsPressedAsState()
