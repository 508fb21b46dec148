/*
 * Declares a shared default spacing of twenty density-independent pixels.
 */
package app.ui.dimens7

import androidx.compose.ui.unit.dp

val DefaultSpacing = 20.dp
