package app.pair

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Adds the item only when [state] holds. */
fun LazyListScope.itemIfAny(state: Boolean, content: @Composable LazyItemScope.() -> Unit) {
    if (state) item(content = content)
}

/** Adds the item when [state] holds, and while [isLoading] (its placeholder shows then). */
fun LazyListScope.itemIf(state: Boolean, isLoading: Boolean, content: @Composable LazyItemScope.() -> Unit) {
    if (state || isLoading) item(content = content)
}
