/*
 * Shows the empty favourites message with a single text button below it. Tapping the button calls
 * onExploreClick, and the caller decides where exploring leads.
 */
package emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import com.talratix.guarda.R
import spacing.Spacing

/**
 * The favourites tab with nothing liked yet: a message and a button that goes exploring.
 */
@Composable
fun EmptyFavorites(onExploreClick: () -> Unit) {
    // spacedBy puts Spacing.medium between the message and the button, the same amount as the
    // outer padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        // The colour and style are read from the theme locals, so the message follows the current
        // theme.
        Text(
            text = stringResource(R.string.academy_favorites_empty),
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.titleSmall,
        )
        // The button's label has no explicit style, so TextButton's content defaults apply.
        TextButton(onClick = onExploreClick) {
            Text(text = stringResource(R.string.academy_favorites_explore))
        }
    }
}
