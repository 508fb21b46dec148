/*
 * Holds two untracked composable lambdas, created once at object initialisation, that wrap
 * SectionContent kind 0 and DividerItem.
 */
package app.chat.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance


object ScreenLambdas {
    @JvmField
    val itemContent = composableLambdaInstance(
        868930660,
        false,
        SectionContent(0)
    )

    @JvmField
    val footerContent = composableLambdaInstance(
        1401958302,
        false,
        DividerItem()
    )
}
