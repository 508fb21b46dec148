/*
 * Wraps ActionButtons and its click handler into a composable slot lambda.
 */
package app.compose.screens2

import androidx.compose.runtime.Composable

internal fun actionButtonsContent(
    onButtonClick: () -> Unit,
): @Composable () -> Unit = {
    ActionButtons(onButtonClick)
}
