/*
 * Builds a lazy-list item that shows the title as large title text in the current theme's content
 * color.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.typography.Typography
import colors.AppColors

fun TitleTextItem(title: String): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = title,
        color = AppColors.current.contentColor,
        style = Typography.current.titleLarge
    )
}
