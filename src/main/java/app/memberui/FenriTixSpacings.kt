/*
 * Header and footer spacing of 48 and 80 dp, also used as the composition local's default Spacings
 * when nothing is provided.
 */
package app.memberui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val sessionHeaderSpacing = 48.dp
val sessionFooterSpacing = 80.dp
val sessionSpacingSaver = staticCompositionLocalOf { Spacings(header = sessionHeaderSpacing, footer = sessionFooterSpacing) }
