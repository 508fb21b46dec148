/*
 * Provides a BoxScope composable lambda that draws a circular progress indicator 24 dp high, meant
 * to be invoked as content inside a Box.
 */
package app.journey.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ProgressBarComposables {
    val composable: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.height(24.dp),
        )
    }
}
