package app.ui.layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content clear of the system bars (the marketing question's scaffold pads itself so). */
fun Modifier.windowPadding(): Modifier = systemBarsPadding()
