/*
 * Holds two receiver-typed composable lambdas, built once, for Coil subcompose-image slots and
 * lazy-list item slots.
 */
package app.ui.image

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import list.ListItemContent

/**
 * Composable lambda bodies.
 */
object AsyncImageLambda {

    /**
     * Also the default success content of AsyncImageWithBackground, through
     * ItemLambdas.footerLambda.
     */
    val imageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        AsyncImageContent(painter)
    }

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        ListItemContent()
    }
}
