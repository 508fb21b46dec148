package app.chat.ui

import androidx.compose.runtime.internal.ComposableLambda


/**
 * Both entries are built once at object init and shared by every caller.
 */
object PreviewLambdas {
    @JvmField
    val emptyContent = ComposableLambda(
        1898222367, HeaderItem(), false
    )

    @JvmField
    val loadingContent = ComposableLambda(
        -2125739289, ContentUpdater(0), false
    )
}
