/*
 * Shows a centred message built from string resources, with an optional retry action. The caller
 * decides when it appears and what retry does; this composable only lays out the texts and the
 * button.
 */
package app.ui.constrained

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import com.talratix.guarda.R
import spacing.Spacing

/**
 * A centred message: its title above its description, and a retry button when [onRetry] is given.
 */
@Composable
fun ConstrainedContent(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes description: Int,
    onRetry: (() -> Unit)? = null,
) {
    // The padding is chained after the caller's modifier, so it sits inside any size the caller
    // set. spacedBy puts Spacing.small between the children and centres the group vertically when
    // the column is taller than its content.
    Column(
        modifier = modifier.padding(Spacing.medium),
        verticalArrangement = Arrangement.spacedBy(Spacing.small, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and description arrive as resource ids and are resolved during composition, so
        // they follow the current locale.
        Text(
            text = stringResource(title),
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.titleMedium,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(description),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )
        // When onRetry is null, no button and no gap are added; for example, the column then holds
        // two texts with one gap between them.
        if (onRetry != null) {
            TextButton(onClick = onRetry) { Text(text = stringResource(R.string.retry)) }
        }
    }
}
