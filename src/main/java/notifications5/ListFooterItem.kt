/*
 * Footer row for a lazy list that shows a placeholder icon sized to its content, with medium
 * vertical padding. NotificationsComposables wraps this value as its footer lambda.
 */
package notifications5

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import spacing.Spacing
import app.ui.image.PlaceholderIcon

val ListFooterItem: @Composable LazyItemScope.() -> Unit = {
    PlaceholderIcon(
        modifier = Modifier
            .wrapContentSize()
            .padding(vertical = Spacing.medium),
    )
}
