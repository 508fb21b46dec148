/*
 * Holds two composable lambdas, built once at object initialization, for passing as content slots.
 */
package app.ui.image

import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances.
 */
object AsyncImageComposables {

    val placeholderLambda = @Composable {
        PreviewComposable()
    }

    val errorLambda = @Composable {
        Generic()
    }
}
