/*
 * Holds a composable that shows BelreVelDialog visible and enabled, with both click callbacks
 * doing nothing.
 */
package app.order.ui

import androidx.compose.runtime.Composable

internal object BelreVelDefaults {
    val defaultStyle: @Composable () -> Unit =
        @Composable {
            BelreVelDialog(
                isEnabled = true,
                isVisible = true,
                onKitDeliveredConfirmationButtonClick = {},
                onDismissButtonClick = {},
            )
        }
}
