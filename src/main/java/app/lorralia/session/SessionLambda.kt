/*
 * Holds composable lambdas as object fields, so each is created once and shared. hintText draws
 * one centered string that fills the space it is given; listItem draws a SessionListItem with the
 * default list style.
 */
package app.lorralia.session

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.list.ListItemDefaults
import app.ui.list.SessionListItem
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

object SessionLambda {

    /**
     * Has an AnimatedVisibilityScope receiver so it can be passed straight as AnimatedVisibility
     * content, as linearProgress does.
     */
    val hintText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(2131952504),
            modifier = Modifier.fillMaxSize(),
            color = LocalColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyMedium,
        )
    }

    val listItem: @Composable LazyItemScope.() -> Unit = {
        SessionListItem(style = ListItemDefaults.style)
    }
}
