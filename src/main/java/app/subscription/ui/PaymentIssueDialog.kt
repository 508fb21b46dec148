/*
 * Shows a full-screen prompt about a payment problem while shouldShow is true, with a close icon,
 * an update-payment button and a contact-support button that each report through a callback. The
 * dialog holds no state of its own. It closes only when the caller answers onDismiss by passing
 * shouldShow as false. The body text comes from the overlay fields of SubscriptionUiConfig, while
 * the button labels are fixed Portuguese strings.
 */
package app.subscription.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun showPaymentIssueDialog(
    modifier: Modifier = Modifier,
    shouldShow: Boolean,
    config: SubscriptionUiConfig,
    onUpdatePaymentClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onDismiss: () -> Unit
) {
    if (shouldShow) {
        // Registered only while the dialog is shown, so the system back action calls onDismiss
        // instead of leaving the screen.
        BackHandler(onBack = onDismiss)
        // At 0.8 alpha the theme scrim, used as the Scaffold container color, dims rather than
        // hides what lies beneath.
        val scrimColor = LocalAppColors.current.scrim.copy(alpha = 0.8f)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IconButton(onClick = onDismiss) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            bottomBar = {
                Column {
                    Button(
                        onClick = onUpdatePaymentClick,
                    ) { Text("Atualizar Pagamento") }
                    TextButton(
                        onClick = onContactSupportClick
                    ) { Text("Falar com Suporte") }
                }
            },
            containerColor = scrimColor
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                Text(text = config.overlayTitle)
                Text(text = config.overlaySubtitle)
            }
        }
    }
}
