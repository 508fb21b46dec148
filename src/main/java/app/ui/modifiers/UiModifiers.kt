package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.pair.testTagged

/** Gives the element the accessibility label [contentDescription]. */
fun Modifier.semanticsProperties(contentDescription: String): Modifier =
    semantics { this.contentDescription = contentDescription }

/** Clips a progress indicator segment to [radius], the shape of its rounded ends. */
fun Modifier.IndicatorWidth(radius: Shape): Modifier = clip(radius)

/** Tags the element for UI tests (app.pair.testTagged). */
fun Modifier.withTestTag(tag: String?): Modifier = testTagged(tag)
