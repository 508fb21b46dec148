/*
 * Holds one lazy-list item composable that shows a fixed string resource as body text in the
 * theme's primary content colour.
 */
package app.demo.session

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals

internal object DemoPlaceholderComposables {

    val placeholderContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2131964513),
            color = ThemeLocals.LocalColors.current.contentPrimary,
            style = ThemeLocals.LocalTypography.current.body
        )
    }
}
