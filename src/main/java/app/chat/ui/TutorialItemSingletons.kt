package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Shared list item content for the tutorial intro.
 */
object TutorialItemSingletons {
    /**
     * Held in the object so every use shares one lambda instance instead of creating a new one.
     */
    val introContent: @Composable LazyItemScope.() -> Unit = {
        LazyItemRenderer(0)()
    }

}
