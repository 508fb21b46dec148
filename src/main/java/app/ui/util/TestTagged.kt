package app.ui.util

import androidx.compose.ui.Modifier
import app.pair.testTagged as pairTestTagged

/** Tags the element for UI tests (app.pair.testTagged). */
fun Modifier.testTagged(tag: String?): Modifier = pairTestTagged(tag)
