/*
 * Emits one empty Box layout node carrying the given modifier.
 */
package app.signup

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun emitLayoutNode(modifier: Modifier) {
    Box(modifier)
}
