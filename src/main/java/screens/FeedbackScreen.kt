/*
 * Shows a close button, a title and a description stacked from the top, with an optional
 * full-width action button at the bottom. Both buttons only call back to the caller, which decides
 * what closing and the action do.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-screen message: a close button, the title and the description, and below them the
 * action button while isButtonVisible.
 */
@Composable
fun FeedbackScreen(
    title: String,
    description: String,
    buttonText: String,
    isButtonVisible: Boolean,
    onBackClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        Spacer(Modifier.height(24.dp))
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(8.dp))
        Text(description, style = MaterialTheme.typography.bodyMedium)
        if (isButtonVisible) {
            // The weighted spacer takes all the leftover height and pins the button to the bottom.
            // When the button is hidden there is no spacer, and the texts stay at the top.
            Spacer(Modifier.weight(1f))
            Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
                Text(buttonText)
            }
        }
    }
}
