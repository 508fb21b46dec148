/*
 * Holds three composable lambda instances, built once on first access to the object and reused by
 * every composition; SearchLazyContent uses ITEMS_LAMBDA for its two banner rows and
 * ICON_ITEM_LAMBDA for the spacer item after the results.
 */
package search.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import common.SharedComposableContent

/** Composable lambdas shared by the search list. */
object SearchComposables {
    val HEADER_LAMBDA = composableLambdaInstance(
        key = -1616959961,
        tracked = false,
        block = SharedComposableContent(2)
    )
    val ITEMS_LAMBDA = composableLambdaInstance(
        key = 797085389,

        tracked = false,

        block = SearchItemsContent()
    )
    val ICON_ITEM_LAMBDA = composableLambdaInstance(
        key = -663184159,

        tracked = false,

        block = SearchItemContent(0)
    )
}
