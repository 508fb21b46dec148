package app.ui.testing

import androidx.compose.ui.Modifier
import app.pair.testTagged

/** Tags the element for UI automation (app.pair.testTagged). */
fun Modifier.automationTag(tag: String?): Modifier = testTagged(tag)
