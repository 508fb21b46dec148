/*
 * Keeps one StartArrangement instance across recompositions of the caller.
 */
package app.ui.components4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberStartArrangement() =
        remember { StartArrangement() }
