/*
 * Builds a lazy-list item that calls NavigationIconButton on the content's subtitle.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun ItemRenderer(content: LearnMoreContent): @Composable LazyItemScope.() -> Unit = {
    content.subtitle.NavigationIconButton()
}
