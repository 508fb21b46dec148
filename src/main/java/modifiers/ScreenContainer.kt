package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A step screen's container: the whole screen. */
fun Modifier.screenContainer(): Modifier = fillMaxSize()

/** A screen's content: the container's width. */
fun Modifier.contentContainer(): Modifier = fillMaxWidth()
