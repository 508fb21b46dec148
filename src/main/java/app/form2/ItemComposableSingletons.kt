/*
 * Holds four lazy-item composable lambdas as object fields, so the same instances are reused on
 * every use. The first two show the header and subheader shimmers. The third shows a row shimmer
 * per index, and that index goes unused by branch 0 of ItemsContentLambda. The fourth shows the
 * footer shimmer through AnimatedBorderLambda index 0, which ignores the scope.
 */
package app.form2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ItemComposableSingletons {
    val firstItemComposable: @Composable LazyItemScope.() -> Unit = {
        with(FirstItemContent()) { invoke() }
    }

    val secondItemComposable: @Composable LazyItemScope.() -> Unit = {
        with(SecondItemContent()) { invoke() }
    }

    val thirdItemComposable: @Composable LazyItemScope.(Int) -> Unit = { index ->
        ItemsContentLambda(0)(this, index)
    }

    val fourthItemComposable: @Composable LazyItemScope.() -> Unit = {
        AnimatedBorderLambda(0)(this)
    }

}
