/*
 * Caches two composable lambdas for the notifications screen under fixed keys: spacerLambda, built
 * from ComposableContentLambda(5), and footerItemLambda, built from ListFooterItem.
 */
package notifications5

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lambdas.ComposableContentLambda

object NotificationsComposables {
    val spacerLambda: ComposableLambda =
        composableLambdaInstance(-1295594483, false, ComposableContentLambda(5))
    val footerItemLambda: ComposableLambda =
        composableLambdaInstance(2025938137, false, ListFooterItem)
}
