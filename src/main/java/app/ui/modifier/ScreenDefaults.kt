package app.ui.modifier

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** What every screen's content takes: room for the on-screen keyboard. */
fun Modifier.applyScreenDefaults(): Modifier = imePadding()
