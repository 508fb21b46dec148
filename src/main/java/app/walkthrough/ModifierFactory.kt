/*
 * Contract for building a Modifier from a vertical pixel offset.
 */
package app.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ModifierFactory
{
    @Composable fun create(offsetYPx: Float): Modifier
}
