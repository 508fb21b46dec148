/*
 * A stored row-scoped composable lambda that shows only NavigationBackButton.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.back.NavigationBackButton

internal val ScreenContentLambda: @Composable RowScope.() -> Unit = {
    NavigationBackButton()
}
