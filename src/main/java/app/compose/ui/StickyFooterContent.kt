/*
 * Wraps banner settings so they can be invoked as column content: invoking it renders a
 * ColorBanner with the stored enabled flag, color, content, and the expand, collapse and dismiss
 * callbacks, of which only onExpand may be null.
 */
package app.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class StickyFooterContent(val enabled: Boolean, val color: Color,val content: Function1<Any?, Unit>,val onExpand: Function0<Unit>?,val onCollapse: Function0<Unit>,val onDismiss: Function0<Unit>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        ColorBanner(
            enabled = enabled,
            color = color,
            content = content,
            onExpand = onExpand,
            onCollapse = onCollapse,
            onDismiss = onDismiss,
        )
    }
}
