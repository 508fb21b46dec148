/*
 * Emits a loading skeleton for a lazy list item: two small shimmer placeholders with a
 * sixteen-unit spacer between them.
 */
package app.session.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import placeholder.heightSmall
import shimmer.ShimmerPlaceholder

/**
 * Returned as a lambda so it can be passed directly as an item body.
 */
internal fun PlaceholderLambda(): @Composable LazyItemScope.() -> Unit = {
    ShimmerPlaceholder(height = heightSmall)
    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    ShimmerPlaceholder(height = heightSmall)
}
