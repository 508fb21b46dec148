/*
 * Draws one back-arrow icon button that calls its callback when tapped.
 */
package kitunlocked.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R

/** The top bar's back button; [onClick] is its action. */
@Composable
fun KitUnlockedContent(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The content description for screen readers reuses the language picker's back string.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
    }
}
