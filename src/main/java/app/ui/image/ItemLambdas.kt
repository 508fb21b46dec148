package app.ui.image

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope

/**
 * Default content lambdas of [AsyncImageWithBackground].
 */
object ItemLambdas {

    /**
     * Default content while the image is loading.
     */
    val itemLambda = @Composable {
        // Used as the default placeholder, shown for both NONE and LOADING.
        ContentLambda()
    }

    /**
     * Default content once the image has loaded.
     */
    val footerLambda: @Composable SubcomposeAsyncImageScope.() -> Unit = AsyncImageLambda.imageContent
}
