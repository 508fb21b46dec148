package app.ui.shape

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.modifier.clipToShape as modifierClipToShape

/** Clips the content to [shape] (app.ui.modifier.clipToShape). */
fun Modifier.clipToShape(shape: Shape): Modifier = modifierClipToShape(shape)
