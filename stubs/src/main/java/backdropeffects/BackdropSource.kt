package backdropeffects

import androidx.compose.ui.Modifier
import backdrop.BackdropState

/** Stand-in (see backdrop.BackdropState): marks a layer as a source of [state]'s backdrop; it changes nothing. */
fun Modifier.backdropSource(state: BackdropState): Modifier = this
