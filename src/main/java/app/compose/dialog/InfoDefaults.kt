/*
 * Holds the no-op trailing content that InfoCard uses by default.
 */
package app.compose.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object InfoDefaults {
    val defaults: @Composable RowScope.() -> Unit = { }
}
