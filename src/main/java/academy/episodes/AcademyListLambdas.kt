/*
 * Holds two shared, untracked composable lambda instances for the episodes list, each built once
 * with a fixed key.
 */
package academy.episodes

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chat.ui.ChatIconLambda

internal object AcademyListLambdas {
    @JvmField
    val placeholderLambda: ComposableLambda =
        composableLambdaInstance(key = -1340918966, block = ChatIconLambda(0.toByte(), 2), tracked = false)

    /**
     * Wraps EpisodesFooterItem; EpisodesListContent reuses this one instance for every footer
     * placeholder row.
     */
    @JvmField
    val footerLambda: ComposableLambda =
        composableLambdaInstance(key = -702993026, block = EpisodesFooterItem(), tracked = false)
}
