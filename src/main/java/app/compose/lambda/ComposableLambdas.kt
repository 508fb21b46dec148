/*
 * Holds shared composable lambdas for lazy lists. Two are ComposableLambda instances wrapped
 * around renderer objects. The other four are shimmer placeholders that differ in their colour,
 * and one list variant adds a 16-size gap after each placeholder.
 */
package app.compose.lambda

import academy.intro.IntroItemRenderer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.therapist.ui.ContentLambda
import app.ui.colors.Colors
import app.ui.dimens11.Dimens
import shimmer.shimmer

object ComposableLambdas {

    /**
     * Built once when the object is first used, with a fixed integer key; false means the lambda
     * is created untracked.
     */
    val headerLambda: ComposableLambda =
        composableLambdaInstance(-1213493356, false, IntroItemRenderer(1))

    val bodyLambda: ComposableLambda =
        composableLambdaInstance(-1630571203, false, ContentLambda(1))

    /**
     * The index argument is ignored, so every item in a range shows the same placeholder.
     */
    val itemsLambda: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        shimmer(color = Colors.shimmerListItem)
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        shimmer(color = Colors.shimmerHeader)
    }

    val itemLambdaAlt: @Composable LazyItemScope.() -> Unit = {
        shimmer(color = Colors.shimmerBanner)
    }

    val itemsLambdaAlt: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        shimmer(color = Colors.shimmerListItem)
        Spacer(Modifier.height(Dimens.sizeSixteen))
    }

}
