package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId as exposeTestTags

/** Exposes the test tags below this element as resource ids to UI Automator. */
fun Modifier.testTagsAsResourceId(): Modifier = semantics { exposeTestTags = true }
