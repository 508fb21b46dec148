package app.chat.ui

import androidx.compose.runtime.internal.ComposableLambda


/**
 * Built once when the object loads, and every caller shares these instances.
 */
object ScreenLambdas {
    @JvmField
    val itemContent = ComposableLambda(
        868930660,
        SectionContent(0),
        false
    )

    @JvmField
    val footerContent = ComposableLambda(
        1401958302,
        DividerItem(),
        false
    )
}
