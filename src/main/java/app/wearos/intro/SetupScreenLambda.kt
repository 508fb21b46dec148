package app.wearos.intro

import androidx.compose.runtime.Composable

/** Adapts [content] to a single-argument composable that always passes index 0. */
internal fun <S> firstIndexContent(
    content: @Composable (S, Int) -> Unit,
): @Composable (S) -> Unit = { scope -> content(scope, 0) }
