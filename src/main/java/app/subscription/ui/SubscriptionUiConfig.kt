/*
 * Holds the texts, colors and dismiss flag that the subscription banner and the payment-issue
 * dialog display.
 */
package app.subscription.ui

import androidx.compose.ui.graphics.Color

data class SubscriptionUiConfig(
    val bannerTitle: String,
    val bannerSubtitle: String,
    val bannerActionText: String,
    val overlayTitle: String,
    val overlaySubtitle: String,
    val isDismissable: Boolean,
    val backgroundColor: Color,
    val fallbackColor: Color,
    val iconTint: Color
)
